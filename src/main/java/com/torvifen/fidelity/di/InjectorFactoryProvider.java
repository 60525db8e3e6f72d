/*
 * Each get call builds a new DaggerAppComponent.injectorFactory inner instance tied to the
 * component given at construction; no instance is kept.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class InjectorFactoryProvider implements Provider<DaggerAppComponent.injectorFactory> {
  public final DaggerAppComponent component;

  public InjectorFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.injectorFactory get() {
    return component.new injectorFactory();
  }
}
