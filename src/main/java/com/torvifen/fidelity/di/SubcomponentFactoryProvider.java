/*
 * Provides DaggerAppComponent.subcomponentFactory objects; get never reuses one, it creates a new
 * inner instance on the component passed to the constructor.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class SubcomponentFactoryProvider implements Provider<DaggerAppComponent.subcomponentFactory> {
  public final DaggerAppComponent component;

  public SubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.subcomponentFactory get() {
    return component.new subcomponentFactory();
  }
}
