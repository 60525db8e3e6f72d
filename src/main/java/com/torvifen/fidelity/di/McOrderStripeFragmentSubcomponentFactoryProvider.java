package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies McOrderStripeFragment subcomponent factories declared in CoreFragmentModule, each an
 * inner instance of DaggerAppComponent.
 */
public class McOrderStripeFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release.McOrderStripeFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null argument is stored as is and fails later, in get().
   */
  public McOrderStripeFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release.McOrderStripeFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McOrderStripeSubcomponentFactory(null);
  }
}
