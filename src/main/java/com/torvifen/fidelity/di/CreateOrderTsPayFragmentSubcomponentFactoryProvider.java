package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies CreateOrderTsPayFragment subcomponent factories from CoreFragmentModule, each bound to
 * the held DaggerAppComponent.
 */
public class CreateOrderTsPayFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release.CreateOrderTsPayFragmentSubcomponent.Factory> {
  /**
   * Final; a null value surfaces as NullPointerException in get().
   */
  public final DaggerAppComponent component;

  public CreateOrderTsPayFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release.CreateOrderTsPayFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new CreateOrderTsPaySubcomponentFactory(null);
  }
}
