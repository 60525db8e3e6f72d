package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class PrepaidAccountTransactionsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease.PrepaidAccountTransactionsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public PrepaidAccountTransactionsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease.PrepaidAccountTransactionsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new PrepaidAccountTransactionsSubcomponentFactory(null);
  }
}
