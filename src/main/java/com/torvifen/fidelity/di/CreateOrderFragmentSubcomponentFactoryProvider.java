package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies the CreateOrderFragment subcomponent factory from CoreFragmentModule, instantiated
 * within DaggerAppComponent.
 */
public class CreateOrderFragmentSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release.CreateOrderFragmentSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * The argument is not null-checked; a null only fails later, in get().
   */
  public CreateOrderFragmentSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release.CreateOrderFragmentSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new CreateOrderSubcomponentFactory(null);
  }
}
