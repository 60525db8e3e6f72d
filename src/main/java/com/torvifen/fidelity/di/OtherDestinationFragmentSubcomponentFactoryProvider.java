package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class OtherDestinationFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release.OtherDestinationFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public OtherDestinationFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release.OtherDestinationFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new OtherDestinationSubcomponentFactory(null);
  }
}
