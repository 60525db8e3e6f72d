package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class PointsProgramDetailFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease.PointsProgramDetailFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public PointsProgramDetailFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease.PointsProgramDetailFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new PointsProgramDetailSubcomponentFactory(null);
  }
}
