package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeSplashFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class SplashFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeSplashFragment$mc_core_release.SplashFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public SplashFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeSplashFragment$mc_core_release.SplashFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new SplashSubcomponentFactory(null);
  }
}
