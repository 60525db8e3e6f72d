package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Provides the CreateOrderStripeFragment subcomponent factory declared in CoreFragmentModule; the
 * returned factory is an inner instance of the component.
 */
public class CreateOrderStripeFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release.CreateOrderStripeFragmentSubcomponent.Factory> {
  /**
   * Must be non-null for get() to work.
   */
  public final DaggerAppComponent component;

  public CreateOrderStripeFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release.CreateOrderStripeFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new CreateOrderStripeSubcomponentFactory(null);
  }
}
