package com.torvifen.mc.di;

import com.torvifen.mc.ui.auth.recovery.RecoveryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeRecoveryFragment(): the subcomponent that injects one
 * RecoveryFragment, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeRecoveryFragment$mc_core_release.RecoveryFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeRecoveryFragment$mc_core_release {
  /**
   * Never instantiated: its only binding is abstract.
   */
  private CoreFragmentModule_ContributeRecoveryFragment$mc_core_release() {
  }

  /**
   * The lookup uses the exact class. A subclass of RecoveryFragment finds no factory, and Dagger
   * rejects a second binding under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(RecoveryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RecoveryFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment gets only what the parent provides.
   */
  @Subcomponent
  public interface RecoveryFragmentSubcomponent extends AndroidInjector<RecoveryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RecoveryFragment> {
    }
  }
}
