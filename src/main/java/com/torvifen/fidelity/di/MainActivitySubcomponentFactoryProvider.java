package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Supplies the MainActivitySubcomponent factory, bound to the held root component.
 */
public class MainActivitySubcomponentFactoryProvider implements Provider<AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease.MainActivitySubcomponent.Factory> {
  /**
   * Must be non-null; it is the outer instance in get().
   */
  public final DaggerAppComponent component;

  public MainActivitySubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease.MainActivitySubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new MainActivitySubcomponentFactory(null);
  }
}
