/*
 * Supplies the discounts-list fragment subcomponent factory, created as an inner class of the held
 * app component.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class NewsListDiscountsFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  public NewsListDiscountsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.Factory get() {
    // Every call yields a new factory object tied to the held component.
    return component.new NewsListDiscountsSubcomponentFactory(null);
  }
}
