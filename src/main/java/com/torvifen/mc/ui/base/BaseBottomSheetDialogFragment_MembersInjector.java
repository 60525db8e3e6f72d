/*
 * Injects the single viewModelFactory field of a BaseBottomSheetDialogFragment. injectMembers asks
 * the provider for a ViewModelFactory and hands it to the static setter. Unlike the activity and
 * fragment injectors, no Android injector is set here, so this type receives only the view model
 * factory.
 */
package com.torvifen.mc.ui.base;

import com.torvifen.mc.common.android.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseBottomSheetDialogFragment_MembersInjector implements MembersInjector<BaseBottomSheetDialogFragment> {
  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseBottomSheetDialogFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseBottomSheetDialogFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseBottomSheetDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomSheetDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so subclass injectors can reuse it; the value passed is stored as is, replacing any
   * earlier one.
   */
  @InjectedFieldSignature("com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(BaseBottomSheetDialogFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
