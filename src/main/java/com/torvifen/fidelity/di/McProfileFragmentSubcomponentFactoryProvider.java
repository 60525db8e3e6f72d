package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeMcProfileFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class McProfileFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeMcProfileFragment$mc_core_release.McProfileFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public McProfileFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeMcProfileFragment$mc_core_release.McProfileFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McProfileSubcomponentFactory(null);
  }
}
