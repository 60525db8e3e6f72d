package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Provides McDeleteAccountFragment subcomponent factories from CoreFragmentModule, each bound to
 * the held DaggerAppComponent.
 */
public class McDeleteAccountFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release.McDeleteAccountFragmentSubcomponent.Factory> {
  /**
   * Final and never reassigned; get() needs it non-null.
   */
  public final DaggerAppComponent component;

  public McDeleteAccountFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release.McDeleteAccountFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McDeleteAccountFragmentSubcomponentFactory(null);
  }
}
