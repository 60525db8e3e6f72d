package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Provides the ChangeSalesPointDialog subcomponent factory that CoreFragmentModule declares, as an
 * inner class of DaggerAppComponent.
 */
public class ChangeSalesPointDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release.ChangeSalesPointDialogSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * Does not check the argument; null only fails when get() runs.
   */
  public ChangeSalesPointDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release.ChangeSalesPointDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new ChangeSalesPointDialogSubcomponentFactory(null);
  }
}
