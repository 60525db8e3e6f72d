package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class NewsListAllFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease.NewsListAllFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public NewsListAllFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease.NewsListAllFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new NewsListAllSubcomponentFactory(null);
  }
}
