package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Provides DeliveryTypeDialog subcomponent factories declared by CoreFragmentModule, all sharing
 * the one root component.
 */
public class DeliveryTypeDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release.DeliveryTypeDialogSubcomponent.Factory> {
  /**
   * Never reassigned; get() throws NullPointerException if it is null.
   */
  public final DaggerAppComponent component;

  public DeliveryTypeDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release.DeliveryTypeDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new DeliveryTypeDialogSubcomponentFactory(null);
  }
}
