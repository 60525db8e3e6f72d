/*
 * Builds McCallAdapterFactory objects for Dagger from a stored Gson provider. Each get resolves a
 * Gson and passes it to newInstance.
 */
package com.torvifen.mc.sources.network.mc.adapter;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McCallAdapterFactory_Factory implements Factory<McCallAdapterFactory> {

  public final Provider<Gson> gsonProvider;

  public McCallAdapterFactory_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  public static McCallAdapterFactory_Factory create(Provider<Gson> gsonProvider) {
    return new McCallAdapterFactory_Factory(gsonProvider);
  }

  public static McCallAdapterFactory newInstance(Gson gson) {
    return new McCallAdapterFactory(gson);
  }

  @Override
  public McCallAdapterFactory get() {
    // The Gson instance the adapter factory receives is whatever the provider returns, so its
    // configuration is set wherever that provider is defined.
    return newInstance(gsonProvider.get());
  }
}
