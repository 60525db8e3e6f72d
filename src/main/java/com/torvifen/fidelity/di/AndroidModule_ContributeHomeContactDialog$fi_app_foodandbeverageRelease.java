package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.home.HomeContactDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeHomeContactDialog(): the subcomponent that injects one
 * HomeContactDialog, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the dialog's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease.HomeContactDialogSubcomponent.class
)
public abstract class AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease() {
  }

  /**
   * A dialog is looked up the same way as a fragment, by its exact runtime class, so a subclass of
   * HomeContactDialog would find no factory.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeContactDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeContactDialogSubcomponent.Factory builder);

  /**
   * It declares no modules and no scope, and is built anew per injection.
   */
  @Subcomponent
  public interface HomeContactDialogSubcomponent extends AndroidInjector<HomeContactDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeContactDialog> {
    }
  }
}
