package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class NewsListDiscountsFragmentFactoryProvider implements Provider<DaggerAppComponent.newsListDiscountsFragmentFactory> {
  public final DaggerAppComponent component;

  public NewsListDiscountsFragmentFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.newsListDiscountsFragmentFactory get() {
    // Each call creates a new inner instance of the enclosing component, so two calls never return
    // the same object.
    return component.new newsListDiscountsFragmentFactory();
  }
}
