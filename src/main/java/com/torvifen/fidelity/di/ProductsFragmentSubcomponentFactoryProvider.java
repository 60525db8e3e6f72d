package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeProductsFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class ProductsFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeProductsFragment$mc_core_release.ProductsFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public ProductsFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeProductsFragment$mc_core_release.ProductsFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new ProductsSubcomponentFactory(null);
  }
}
