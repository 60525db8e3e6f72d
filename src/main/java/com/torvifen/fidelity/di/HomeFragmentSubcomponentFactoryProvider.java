package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Supplies the HomeFragment subcomponent factory bound to the given root component.
 */
public class HomeFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease.HomeFragmentSubcomponent.Factory> {
  /**
   * get() dereferences it on each call, so it must be non-null.
   */
  public final DaggerAppComponent component;

  public HomeFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease.HomeFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new HomeSubcomponentFactory(null);
  }
}
