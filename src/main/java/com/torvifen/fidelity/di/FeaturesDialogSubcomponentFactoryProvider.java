package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeFeaturesDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies the FeaturesDialog subcomponent factory from CoreFragmentModule, created inside
 * DaggerAppComponent.
 */
public class FeaturesDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeFeaturesDialog$mc_core_release.FeaturesDialogSubcomponent.Factory> {
  /**
   * Must not be null: it is the outer instance in get().
   */
  public final DaggerAppComponent component;

  public FeaturesDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeFeaturesDialog$mc_core_release.FeaturesDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new FeaturesDialogSubcomponentFactory(null);
  }
}
