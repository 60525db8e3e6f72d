package com.torvifen.mc.di;

import com.torvifen.mc.ui.orders.McOrderStripeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcOrderDetailsStripeFragment(): the subcomponent that
 * injects one McOrderStripeFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release.McOrderStripeFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release {
  /**
   * Never instantiated: its only binding is abstract, so Dagger needs no instance of this module.
   */
  private CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release() {
  }

  /**
   * Keyed by the exact class. A subclass of McOrderStripeFragment finds no factory here, and
   * Dagger rejects a second binding under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(McOrderStripeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McOrderStripeFragmentSubcomponent.Factory builder);

  /**
   * It has no modules of its own, so the fragment gets only the parent component's bindings.
   */
  @Subcomponent
  public interface McOrderStripeFragmentSubcomponent extends AndroidInjector<McOrderStripeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McOrderStripeFragment> {
    }
  }
}
