package com.torvifen.mc.di;

import com.torvifen.mc.ui.orders.McOrdersFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcOrdersFragment(): the subcomponent that injects one
 * McOrdersFragment, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release.McOrdersFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release {
  /**
   * Never instantiated, since its only binding is abstract.
   */
  private CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release() {
  }

  /**
   * Exact-class key. Injecting a subclass of McOrdersFragment finds no factory and throws, and
   * Dagger rejects a second binding for this key.
   */
  @Binds
  @IntoMap
  @ClassKey(McOrdersFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McOrdersFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the fragment gets only what the parent provides.
   */
  @Subcomponent
  public interface McOrdersFragmentSubcomponent extends AndroidInjector<McOrdersFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McOrdersFragment> {
    }
  }
}
