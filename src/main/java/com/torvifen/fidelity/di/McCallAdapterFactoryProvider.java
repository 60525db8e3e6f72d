/*
 * Acts as a Provider of DaggerAppComponent.mcCallAdapterFactory, creating a separate inner
 * instance on the stored component for every get call.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class McCallAdapterFactoryProvider implements Provider<DaggerAppComponent.mcCallAdapterFactory> {
  public final DaggerAppComponent component;

  public McCallAdapterFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.mcCallAdapterFactory get() {
    return component.new mcCallAdapterFactory();
  }
}
