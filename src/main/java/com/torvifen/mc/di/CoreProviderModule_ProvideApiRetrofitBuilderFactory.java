/*
 * Produces the Retrofit instance for Dagger by calling provideApiRetrofitBuilder on a
 * CoreProviderModule. The factory holds the module plus providers for an OkHttpClient, a
 * McCallAdapterFactory, a GsonConverterFactory, a GsonStringConverterFactory and a base URL
 * string. On each get(), it resolves those five dependencies and passes them to the static helper,
 * which invokes the module method and rejects a null result. create bundles the module and
 * providers into a factory.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory;
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class CoreProviderModule_ProvideApiRetrofitBuilderFactory implements Factory<Retrofit> {
  /**
   * An instance is needed here, unlike the companion-based API factories, because
   * provideApiRetrofitBuilder is called on the module object rather than statically.
   */
  public final CoreProviderModule module;

  public final Provider<OkHttpClient> clientProvider;

  public final Provider<McCallAdapterFactory> callAdapterFactoryProvider;

  public final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public final Provider<GsonStringConverterFactory> gsonStringConverterFactoryProvider;

  /**
   * The base URL comes in as a plain String provider, so whatever binding supplies String to this
   * graph decides which server the Retrofit targets.
   */
  public final Provider<String> baseUrlProvider;

  public CoreProviderModule_ProvideApiRetrofitBuilderFactory(CoreProviderModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<McCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<GsonStringConverterFactory> gsonStringConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.gsonStringConverterFactoryProvider = gsonStringConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates the arguments left to right, so the providers are resolved in this order:
    // client, call adapter, Gson converter, Gson string converter, then base URL. All five are
    // resolved again on every call, and a new Retrofit is requested from the module each time.
    return provideApiRetrofitBuilder(module, clientProvider.get(), callAdapterFactoryProvider.get(), gsonConverterFactoryProvider.get(), gsonStringConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static CoreProviderModule_ProvideApiRetrofitBuilderFactory create(
      CoreProviderModule module, Provider<OkHttpClient> clientProvider,
      Provider<McCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<GsonStringConverterFactory> gsonStringConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new CoreProviderModule_ProvideApiRetrofitBuilderFactory(module, clientProvider, callAdapterFactoryProvider, gsonConverterFactoryProvider, gsonStringConverterFactoryProvider, baseUrlProvider);
  }

  public static Retrofit provideApiRetrofitBuilder(CoreProviderModule instance, OkHttpClient client,
      McCallAdapterFactory callAdapterFactory, GsonConverterFactory gsonConverterFactory,
      GsonStringConverterFactory gsonStringConverterFactory, String baseUrl) {
    // The module method is called with the same five values in the same order. A null result
    // raises a NullPointerException with this message, so the API factories that depend on
    // Retrofit never receive null.
    return Preconditions.checkNotNull(instance.provideApiRetrofitBuilder(client, callAdapterFactory, gsonConverterFactory, gsonStringConverterFactory, baseUrl),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
