/*
 * Hands out DaggerAppComponent.gsonStringConverterFactory objects, creating a fresh inner instance
 * of the held component on every get call.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class GsonStringConverterFactoryProvider implements Provider<DaggerAppComponent.gsonStringConverterFactory> {
  public final DaggerAppComponent component;

  public GsonStringConverterFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.gsonStringConverterFactory get() {
    // A null component makes this qualified inner-class creation throw NullPointerException.
    return component.new gsonStringConverterFactory();
  }
}
