package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeNewsFilterDialog(): the subcomponent that injects one
 * NewsFilterDialog, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the dialog's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease.NewsFilterDialogSubcomponent.class
)
public abstract class AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease() {
  }

  /**
   * Keyed by the exact class, so a subclass of NewsFilterDialog would find no factory and its
   * injection would throw IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsFilterDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsFilterDialogSubcomponent.Factory builder);

  /**
   * create() receives the dialog being injected, once per call.
   */
  @Subcomponent
  public interface NewsFilterDialogSubcomponent extends AndroidInjector<NewsFilterDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsFilterDialog> {
    }
  }
}
