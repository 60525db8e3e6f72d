/*
 * Supplies an OkHttpClient through CoreProviderModule.provideRefreshTokenOkHttpClient. Its only
 * input is a NetworkFlipperPlugin, which get reads from flipperPluginProvider on each call. Unlike
 * the other OkHttpClient factory in this package, it passes the module no Application and no
 * HttpClientInterceptor.
 */
package com.torvifen.mc.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CoreProviderModule_ProvideRefreshTokenOkHttpClientFactory implements Factory<OkHttpClient> {
  public final CoreProviderModule module;

  public final Provider<NetworkFlipperPlugin> flipperPluginProvider;

  public CoreProviderModule_ProvideRefreshTokenOkHttpClientFactory(CoreProviderModule module,
      Provider<NetworkFlipperPlugin> flipperPluginProvider) {
    this.module = module;
    this.flipperPluginProvider = flipperPluginProvider;
  }

  @Override
  public OkHttpClient get() {
    // The plugin is fetched before the module runs, so an exception from the provider prevents the
    // client from being built.
    return provideRefreshTokenOkHttpClient(module, flipperPluginProvider.get());
  }

  public static CoreProviderModule_ProvideRefreshTokenOkHttpClientFactory create(
      CoreProviderModule module, Provider<NetworkFlipperPlugin> flipperPluginProvider) {
    return new CoreProviderModule_ProvideRefreshTokenOkHttpClientFactory(module, flipperPluginProvider);
  }

  public static OkHttpClient provideRefreshTokenOkHttpClient(CoreProviderModule instance,
      NetworkFlipperPlugin flipperPlugin) {
    // A null client from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRefreshTokenOkHttpClient(flipperPlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
