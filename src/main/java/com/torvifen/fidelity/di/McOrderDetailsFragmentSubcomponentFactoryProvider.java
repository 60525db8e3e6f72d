package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Provides the McOrderDetailsFragment subcomponent factory from CoreFragmentModule, bound to the
 * held root component.
 */
public class McOrderDetailsFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release.McOrderDetailsFragmentSubcomponent.Factory> {
  /**
   * get() uses it as the outer instance, so it must be non-null.
   */
  public final DaggerAppComponent component;

  public McOrderDetailsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release.McOrderDetailsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McOrderDetailsSubcomponentFactory(null);
  }
}
