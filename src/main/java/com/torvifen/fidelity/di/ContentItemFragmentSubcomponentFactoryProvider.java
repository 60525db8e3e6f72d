package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Provider for ContentItemFragment subcomponent factories, each bound to the same root component.
 */
public class ContentItemFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease.ContentItemFragmentSubcomponent.Factory> {
  /**
   * Assigned once; null here means NullPointerException in get().
   */
  public final DaggerAppComponent component;

  public ContentItemFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease.ContentItemFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new ContentItemSubcomponentFactory(null);
  }
}
