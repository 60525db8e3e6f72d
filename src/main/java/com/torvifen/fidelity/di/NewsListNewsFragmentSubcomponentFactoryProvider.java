package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class NewsListNewsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease.NewsListNewsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public NewsListNewsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease.NewsListNewsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new NewsListNewsSubcomponentFactory(null);
  }
}
