package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Provider for the FiOtherFragment subcomponent factory, bound to the held root component.
 */
public class FiOtherFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease.FiOtherFragmentSubcomponent.Factory> {
  /**
   * Set once; null here makes get() fail.
   */
  public final DaggerAppComponent component;

  public FiOtherFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease.FiOtherFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new FiOtherSubcomponentFactory(null);
  }
}
