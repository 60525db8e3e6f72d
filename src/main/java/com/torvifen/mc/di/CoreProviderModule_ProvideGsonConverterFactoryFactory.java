/*
 * Supplies Retrofit's GsonConverterFactory by fetching a Gson from gsonProvider and passing it to
 * CoreProviderModule.provideGsonConverterFactory. Each get call fetches Gson again and calls the
 * module again, since this class caches nothing.
 */
package com.torvifen.mc.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class CoreProviderModule_ProvideGsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  public final CoreProviderModule module;

  public final Provider<Gson> gsonProvider;

  public CoreProviderModule_ProvideGsonConverterFactoryFactory(CoreProviderModule module,
      Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(module, gsonProvider.get());
  }

  public static CoreProviderModule_ProvideGsonConverterFactoryFactory create(CoreProviderModule module,
      Provider<Gson> gsonProvider) {
    return new CoreProviderModule_ProvideGsonConverterFactoryFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideGsonConverterFactory(CoreProviderModule instance,
      Gson gson) {
    // A null from the module raises NullPointerException with this message instead of reaching the
    // graph.
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
