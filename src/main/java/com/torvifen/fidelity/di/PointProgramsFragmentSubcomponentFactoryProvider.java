package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class PointProgramsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease.PointProgramsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public PointProgramsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease.PointProgramsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new PointProgramsSubcomponentFactory(null);
  }
}
