/*
 * Supplies an McCallAdapterFactory built by CoreProviderModule.provideMcCallAdapterFactory from a
 * Gson, which get reads from gsonProvider on each call. The static helper can also be called
 * directly with a ready Gson, bypassing the provider and this factory's fields.
 */
package com.torvifen.mc.di;

import com.google.gson.Gson;
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvideMcCallAdapterFactoryFactory implements Factory<McCallAdapterFactory> {
  public final CoreProviderModule module;

  public final Provider<Gson> gsonProvider;

  public CoreProviderModule_ProvideMcCallAdapterFactoryFactory(CoreProviderModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public McCallAdapterFactory get() {
    return provideMcCallAdapterFactory(module, gsonProvider.get());
  }

  public static CoreProviderModule_ProvideMcCallAdapterFactoryFactory create(CoreProviderModule module,
      Provider<Gson> gsonProvider) {
    return new CoreProviderModule_ProvideMcCallAdapterFactoryFactory(module, gsonProvider);
  }

  public static McCallAdapterFactory provideMcCallAdapterFactory(CoreProviderModule instance,
      Gson gson) {
    // Throws NullPointerException with this message if the module returns null, so get never
    // yields null.
    return Preconditions.checkNotNull(instance.provideMcCallAdapterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
