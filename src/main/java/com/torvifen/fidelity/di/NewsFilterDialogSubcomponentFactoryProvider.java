package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class NewsFilterDialogSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease.NewsFilterDialogSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public NewsFilterDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease.NewsFilterDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new NewsFilterDialogSubcomponentFactory(null);
  }
}
