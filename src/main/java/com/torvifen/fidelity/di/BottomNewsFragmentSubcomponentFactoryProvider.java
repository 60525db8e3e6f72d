/*
 * Hands DaggerAppComponent's injector map a BottomNewsFragment subcomponent factory on each
 * request.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class BottomNewsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  public BottomNewsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.Factory get() {
    // A null component throws NullPointerException here, since the inner class needs its enclosing
    // instance.
    return component.new BottomNewsSubcomponentFactory(null);
  }
}
