package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Supplies the AuthSalesPointsFragment subcomponent factory, tied to the root component passed in.
 */
public class AuthSalesPointsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease.AuthSalesPointsFragmentSubcomponent.Factory> {
  /**
   * Set once; a null component makes get() throw NullPointerException.
   */
  public final DaggerAppComponent component;

  public AuthSalesPointsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease.AuthSalesPointsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new AuthSalesPointsSubcomponentFactory(null);
  }
}
