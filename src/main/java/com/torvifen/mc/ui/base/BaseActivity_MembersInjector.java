/*
 * Fills the injected fields of a BaseActivity. injectMembers resolves each of its three providers
 * and writes the results into the activity. The Android injector goes into the field inherited
 * from DaggerAppCompatActivity through that class's own injector, and the view model factory and
 * navigator are then set through the static helpers below. Providers are resolved on every
 * injectMembers call, so injecting the same activity twice reassigns all three fields.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;
import com.torvifen.mc.navigator.INavigator;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<INavigator> navigatorProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<INavigator> navigatorProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Public and static so injectors of BaseActivity subclasses can set this one field. The direct
   * assignment requires viewModelFactory to be reachable from this package.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseActivity.viewModelFactory")
  public static void injectViewModelFactory(BaseActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Same pattern as the setter above, applied to the navigator field.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseActivity.navigator")
  public static void injectNavigator(BaseActivity instance, INavigator navigator) {
    instance.navigator = navigator;
  }
}
