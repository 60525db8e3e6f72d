package com.torvifen.mc.di;

import com.torvifen.mc.ui.address.McAddressDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeAddress2Dialog(): the subcomponent that injects one
 * McAddressDialog, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeAddress2Dialog$mc_core_release {
  private CoreFragmentModule_ContributeAddress2Dialog$mc_core_release() {
  }

  /**
   * Keys the factory by McAddressDialog's exact class. A second binding for the same key fails the
   * Dagger build.
   */
  @Binds
  @IntoMap
  @ClassKey(McAddressDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McAddressDialogSubcomponent.Factory builder);

  @Subcomponent
  public interface McAddressDialogSubcomponent extends AndroidInjector<McAddressDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McAddressDialog> {
    }
  }
}
