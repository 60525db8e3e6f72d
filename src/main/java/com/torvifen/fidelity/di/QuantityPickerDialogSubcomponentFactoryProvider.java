package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release;

import javax.inject.Provider;

/**
 * Defers building the subcomponent factory until get(); constructing this provider only stores the
 * component.
 */
public class QuantityPickerDialogSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release.QuantityPickerDialogSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * A null component is not caught here; the first get() then throws NullPointerException.
   */
  public QuantityPickerDialogSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release.QuantityPickerDialogSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new QuantityPickerDialogSubcomponentFactory(null);
  }
}
