package com.torvifen.mc.di;

import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcDeleteAccountFragment(): the subcomponent that
 * injects one McDeleteAccountFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release.McDeleteAccountFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release {
  private CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release() {
  }

  /**
   * McDeleteAccountFragment is found in the injector map only by its exact class. Without this
   * entry, its injection throws at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(McDeleteAccountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McDeleteAccountFragmentSubcomponent.Factory builder);

  /**
   * Unscoped and with no modules, so every injection builds a new subcomponent over the parent's
   * bindings.
   */
  @Subcomponent
  public interface McDeleteAccountFragmentSubcomponent extends AndroidInjector<McDeleteAccountFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McDeleteAccountFragment> {
    }
  }
}
