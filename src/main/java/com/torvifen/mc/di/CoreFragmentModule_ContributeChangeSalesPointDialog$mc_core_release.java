package com.torvifen.mc.di;

import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeChangeSalesPointDialog(): the subcomponent that
 * injects one ChangeSalesPointDialog, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release.ChangeSalesPointDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release {
  /**
   * Dagger only reads this class's annotations and never makes an instance of it.
   */
  private CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release() {
  }

  /**
   * Without this entry, injecting ChangeSalesPointDialog throws because DispatchingAndroidInjector
   * finds no factory for its class.
   */
  @Binds
  @IntoMap
  @ClassKey(ChangeSalesPointDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ChangeSalesPointDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface ChangeSalesPointDialogSubcomponent extends AndroidInjector<ChangeSalesPointDialog> {
    /**
     * The factory's create takes the dialog to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChangeSalesPointDialog> {
    }
  }
}
