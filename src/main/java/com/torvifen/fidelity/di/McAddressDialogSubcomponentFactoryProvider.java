package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeAddress2Dialog$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies the McAddressDialog subcomponent factory declared by CoreFragmentModule, instantiated
 * inside DaggerAppComponent.
 */
public class McAddressDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * Accepts null without complaint; the NullPointerException then comes from get().
   */
  public McAddressDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McAddressDialogSubcomponentFactory(null);
  }
}
