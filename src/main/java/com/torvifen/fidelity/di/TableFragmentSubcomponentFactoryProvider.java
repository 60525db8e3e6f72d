package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeTableFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Dagger's Provider for the TableFragment subcomponent factory. The factory is an inner class of
 * DaggerAppComponent, so the component instance it is built from is kept here.
 */
public class TableFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeTableFragment$mc_core_release.TableFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  public TableFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeTableFragment$mc_core_release.TableFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new TableSubcomponentFactory(null);
  }
}
