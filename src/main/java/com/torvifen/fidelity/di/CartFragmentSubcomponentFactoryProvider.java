package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeCartFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies the factory for the CartFragment subcomponent declared by CoreFragmentModule,
 * instantiated inside DaggerAppComponent.
 */
public class CartFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent.Factory> {
  /**
   * Must be non-null: get() uses it as the outer instance.
   */
  public final DaggerAppComponent component;

  public CartFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new CartSubcomponentFactory(null);
  }
}
