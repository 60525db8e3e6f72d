package com.torvifen.fidelity.di;

import javax.inject.Provider;

/**
 * Supplies the BottomGalleryFragment subcomponent factory from the given root component.
 */
public class BottomGalleryFragmentSubcomponentFactoryProvider implements Provider<AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease.BottomGalleryFragmentSubcomponent.Factory> {
  /**
   * Final and set only in the constructor; get() throws NullPointerException if it is null.
   */
  public final DaggerAppComponent component;

  public BottomGalleryFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease.BottomGalleryFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new BottomGallerySubcomponentFactory(null);
  }
}
