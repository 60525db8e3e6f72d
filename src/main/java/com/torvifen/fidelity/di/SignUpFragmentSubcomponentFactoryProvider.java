package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeSignUpFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Nothing is built until get(); constructing this provider only stores the component.
 */
public class SignUpFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeSignUpFragment$mc_core_release.SignUpFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public SignUpFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeSignUpFragment$mc_core_release.SignUpFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new SignUpSubcomponentFactory(null);
  }
}
