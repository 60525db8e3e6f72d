package com.torvifen.mc.di;

import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeFeaturesDialog(): the subcomponent that injects one
 * FeaturesDialog, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeFeaturesDialog$mc_core_release.FeaturesDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeFeaturesDialog$mc_core_release {
  /**
   * Only the annotations are used, and the private constructor keeps anyone from instantiating the
   * class.
   */
  private CoreFragmentModule_ContributeFeaturesDialog$mc_core_release() {
  }

  /**
   * The map key is FeaturesDialog's exact class, so subclasses are not covered.
   */
  @Binds
  @IntoMap
  @ClassKey(FeaturesDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FeaturesDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface FeaturesDialogSubcomponent extends AndroidInjector<FeaturesDialog> {
    /**
     * create(dialog) receives the instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FeaturesDialog> {
    }
  }
}
