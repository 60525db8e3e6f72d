package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies the DeliveryTimeDialog subcomponent factory from CoreFragmentModule, built on this root
 * component.
 */
public class DeliveryTimeDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release.DeliveryTimeDialogSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * Stores the component without a null check; get() is where a null fails.
   */
  public DeliveryTimeDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release.DeliveryTimeDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new DeliveryTimeDialogSubcomponentFactory(null);
  }
}
