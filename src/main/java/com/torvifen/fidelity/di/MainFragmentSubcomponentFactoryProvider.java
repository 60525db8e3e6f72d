package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Provider of MainFragment subcomponent factories that all share one root component.
 */
public class MainFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease.MainFragmentSubcomponent.Factory> {
  /**
   * Set once; a null value fails only inside get().
   */
  public final DaggerAppComponent component;

  public MainFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease.MainFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new MainFragmentSubcomponentFactory(null);
  }
}
