/*
 * Fills the injected fields of a BaseFragment. injectMembers first sets the Android injector
 * inherited from DaggerFragment through DaggerFragment's own injector. It then assigns the view
 * model factory and the navigator with the static helpers below. Each provider is queried anew on
 * every injectMembers call, so a repeated injection replaces all three values.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;
import com.torvifen.mc.navigator.INavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<INavigator> navigatorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public and static so injectors for BaseFragment subclasses can set just this field. Assigning
   * it from here means viewModelFactory cannot be private.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the navigator the same way the setter above writes the view model factory.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseFragment.navigator")
  public static void injectNavigator(BaseFragment instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
