package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class BottomNewsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  public BottomNewsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new BottomNewsSubcomponentFactory(null);
  }
}
