package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class McOrderTsPayFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release.McOrderTsPayFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public McOrderTsPayFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release.McOrderTsPayFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McOrderTsPaySubcomponentFactory(null);
  }
}
