package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Provider of BottomSalesPointsFragment subcomponent factories bound to one root component.
 */
public class BottomSalesPointsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease.BottomSalesPointsFragmentSubcomponent.Factory> {
  /**
   * Only assigned in the constructor; null here makes get() throw NullPointerException.
   */
  public final DaggerAppComponent component;

  public BottomSalesPointsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease.BottomSalesPointsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new BottomSalesPointsSubcomponentFactory(null);
  }
}
