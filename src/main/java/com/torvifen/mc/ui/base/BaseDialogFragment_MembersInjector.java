/*
 * Injects the single viewModelFactory field of a BaseDialogFragment. injectMembers resolves the
 * provider on each call and passes the result to the static setter. No Android injector or
 * navigator is supplied to this type.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseDialogFragment_MembersInjector implements MembersInjector<BaseDialogFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseDialogFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so subclass injectors can set this field as well; it writes the field directly,
   * overwriting whatever was there.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
