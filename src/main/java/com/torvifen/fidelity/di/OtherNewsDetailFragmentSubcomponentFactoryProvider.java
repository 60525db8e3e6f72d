package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class OtherNewsDetailFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease.OtherNewsDetailFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public OtherNewsDetailFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease.OtherNewsDetailFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new OtherNewsDetailSubcomponentFactory(null);
  }
}
