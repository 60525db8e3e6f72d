package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Provider of the BottomNewsDetailFragment subcomponent factory; all factories it returns belong
 * to one root component.
 */
public class BottomNewsDetailFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease.BottomNewsDetailFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * Null is not rejected here; it fails later, in get().
   */
  public BottomNewsDetailFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease.BottomNewsDetailFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new BottomNewsDetailSubcomponentFactory(null);
  }
}
