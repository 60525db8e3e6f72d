/*
 * Supplies GsonStringConverterFactory instances through Dagger. The factory keeps one Gson
 * provider and resolves it on each get before calling the constructor through newInstance.
 */
package com.torvifen.mc.sources.network.mc.converter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GsonStringConverterFactory_Factory implements Factory<GsonStringConverterFactory> {

  public final Provider<Gson> gsonProvider;

  public GsonStringConverterFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static GsonStringConverterFactory_Factory create(Provider<Gson> gsonProvider) {
    return new GsonStringConverterFactory_Factory(gsonProvider);
  }

  public static GsonStringConverterFactory newInstance(Gson gson) {
    return new GsonStringConverterFactory(gson);
  }

  @Override
  public GsonStringConverterFactory get() {
    // Nothing is cached, so every call creates a separate converter factory, which may or may not
    // share its Gson depending on the provider.
    return newInstance(gsonProvider.get());
  }
}
