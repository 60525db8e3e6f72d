package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Provider of the DeliveryDayDialog subcomponent factory that CoreFragmentModule declares.
 */
public class DeliveryDayDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release.DeliveryDayDialogSubcomponent.Factory> {
  /**
   * Outer instance for every factory get() creates, so it must be non-null.
   */
  public final DaggerAppComponent component;

  public DeliveryDayDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release.DeliveryDayDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new DeliveryDayDialogSubcomponentFactory(null);
  }
}
