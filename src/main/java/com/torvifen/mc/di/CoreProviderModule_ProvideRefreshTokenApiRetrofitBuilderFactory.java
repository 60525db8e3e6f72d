/*
 * Supplies a Retrofit instance through CoreProviderModule.provideRefreshTokenApiRetrofitBuilder.
 * The module receives five inputs: an OkHttpClient, an McCallAdapterFactory, a
 * GsonConverterFactory, a GsonStringConverterFactory and a base URL string. get resolves all five
 * providers each time it runs and forwards them through the static helper, which also rejects a
 * null result. The base URL comes from a String provider, so it is read at call time rather than
 * fixed in this class.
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

public final class CoreProviderModule_ProvideRefreshTokenApiRetrofitBuilderFactory implements Factory<Retrofit> {
  public final CoreProviderModule module;

  /**
   * Typed only as OkHttpClient; which client fills it is decided by whoever calls create or the
   * constructor, not by this class.
   */
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<McCallAdapterFactory> callAdapterFactoryProvider;

  public final Provider<GsonConverterFactory> converterFactoryProvider;

  public final Provider<GsonStringConverterFactory> stringConverterFactoryProvider;

  /**
   * Read once per get call, and the string is passed to the module unchanged.
   */
  public final Provider<String> baseUrlProvider;

  public CoreProviderModule_ProvideRefreshTokenApiRetrofitBuilderFactory(CoreProviderModule module,
      Provider<OkHttpClient> clientProvider,
      Provider<McCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<GsonStringConverterFactory> stringConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.stringConverterFactoryProvider = stringConverterFactoryProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are queried left to right, client first and base URL last. If any of them throws,
    // the later providers and the module are not reached.
    return provideRefreshTokenApiRetrofitBuilder(module, clientProvider.get(), callAdapterFactoryProvider.get(), converterFactoryProvider.get(), stringConverterFactoryProvider.get(), baseUrlProvider.get());
  }

  public static CoreProviderModule_ProvideRefreshTokenApiRetrofitBuilderFactory create(
      CoreProviderModule module, Provider<OkHttpClient> clientProvider,
      Provider<McCallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> converterFactoryProvider,
      Provider<GsonStringConverterFactory> stringConverterFactoryProvider,
      Provider<String> baseUrlProvider) {
    return new CoreProviderModule_ProvideRefreshTokenApiRetrofitBuilderFactory(module, clientProvider, callAdapterFactoryProvider, converterFactoryProvider, stringConverterFactoryProvider, baseUrlProvider);
  }

  public static Retrofit provideRefreshTokenApiRetrofitBuilder(CoreProviderModule instance,
      OkHttpClient client, McCallAdapterFactory callAdapterFactory,
      GsonConverterFactory converterFactory, GsonStringConverterFactory stringConverterFactory,
      String baseUrl) {
    // Null from the module ends in NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshTokenApiRetrofitBuilder(client, callAdapterFactory, converterFactory, stringConverterFactory, baseUrl), "Cannot return null from a non-@Nullable @Provides method");
  }
}
