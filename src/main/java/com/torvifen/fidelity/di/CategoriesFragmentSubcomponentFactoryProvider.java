package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeCategoriesFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Factory provider for the CategoriesFragment subcomponent from CoreFragmentModule; the factory
 * lives inside DaggerAppComponent.
 */
public class CategoriesFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent.Factory> {
  /**
   * Set once; a null value makes get() throw NullPointerException.
   */
  public final DaggerAppComponent component;

  public CategoriesFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new CategoriesSubcomponentFactory(null);
  }
}
