package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class NewsListDiscountsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  public NewsListDiscountsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new NewsListDiscountsSubcomponentFactory(null);
  }
}
