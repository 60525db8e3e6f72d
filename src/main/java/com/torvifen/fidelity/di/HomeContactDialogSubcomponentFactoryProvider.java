package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Provides the HomeContactDialog subcomponent factory on top of the held root component.
 */
public class HomeContactDialogSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease.HomeContactDialogSubcomponent.Factory> {
  /**
   * Final; get() throws NullPointerException if it is null.
   */
  public final DaggerAppComponent component;

  public HomeContactDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease.HomeContactDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new HomeContactDialogSubcomponentFactory(null);
  }
}
