package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class SearchProductsFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release.SearchProductsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public SearchProductsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release.SearchProductsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new SearchProductsSubcomponentFactory(null);
  }
}
