package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeLoginFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Provides the LoginFragment subcomponent factory that CoreFragmentModule declares, built within
 * DaggerAppComponent.
 */
public class LoginFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeLoginFragment$mc_core_release.LoginFragmentSubcomponent.Factory> {
  /**
   * Assigned only in the constructor; null makes get() throw NullPointerException.
   */
  public final DaggerAppComponent component;

  public LoginFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeLoginFragment$mc_core_release.LoginFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new LoginSubcomponentFactory(null);
  }
}
