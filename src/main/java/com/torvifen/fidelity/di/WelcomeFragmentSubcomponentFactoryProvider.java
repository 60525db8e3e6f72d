package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeWelcomeFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Dagger's Provider for the WelcomeFragment subcomponent factory. The factory is an inner class of
 * DaggerAppComponent, so the component instance it is built from is kept here.
 */
public class WelcomeFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeWelcomeFragment$mc_core_release.WelcomeFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  public WelcomeFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeWelcomeFragment$mc_core_release.WelcomeFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new WelcomeSubcomponentFactory(null);
  }
}
