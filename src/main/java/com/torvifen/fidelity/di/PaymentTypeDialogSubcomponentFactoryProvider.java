package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class PaymentTypeDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release.PaymentTypeDialogSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; get() then throws NullPointerException.
   */
  public PaymentTypeDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release.PaymentTypeDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new PaymentTypeDialogSubcomponentFactory(null);
  }
}
