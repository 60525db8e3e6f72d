package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Supplies FiSalesPointDetailFragment subcomponent factories, each an inner instance of the held
 * component.
 */
public class FiSalesPointDetailFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease.FiSalesPointDetailFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * No null check; a null argument only fails when get() is called.
   */
  public FiSalesPointDetailFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease.FiSalesPointDetailFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new FiSalesPointDetailSubcomponentFactory(null);
  }
}
