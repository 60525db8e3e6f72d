package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Supplies the ContentFragment subcomponent factory bound to the held root component.
 */
public class ContentFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease.ContentFragmentSubcomponent.Factory> {
  /**
   * get() dereferences this, so it must not be null.
   */
  public final DaggerAppComponent component;

  public ContentFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease.ContentFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new ContentSubcomponentFactory(null);
  }
}
