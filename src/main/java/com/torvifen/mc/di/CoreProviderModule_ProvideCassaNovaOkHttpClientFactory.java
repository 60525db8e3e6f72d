/*
 * Supplies an OkHttpClient to the dependency graph through
 * CoreProviderModule.provideCassaNovaOkHttpClient. get pulls an Application, an
 * HttpClientInterceptor and a NetworkFlipperPlugin from their providers, then passes them to the
 * static helper, which calls the module and rejects a null result. This class caches nothing, so
 * each get call runs the module again.
 */
package com.torvifen.mc.di;

import android.app.Application;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CoreProviderModule_ProvideCassaNovaOkHttpClientFactory implements Factory<OkHttpClient> {
  /**
   * The module receives the final call; the three providers below are queried only when get runs,
   * not at construction.
   */
  public final CoreProviderModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<HttpClientInterceptor> interceptorProvider;

  public final Provider<NetworkFlipperPlugin> flipperPluginProvider;

  public CoreProviderModule_ProvideCassaNovaOkHttpClientFactory(CoreProviderModule module,
      Provider<Application> applicationProvider,
      Provider<HttpClientInterceptor> interceptorProvider,
      Provider<NetworkFlipperPlugin> flipperPluginProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.interceptorProvider = interceptorProvider;
    this.flipperPluginProvider = flipperPluginProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right: application, then interceptor, then Flipper plugin.
    // If any provider throws, the module is never called.
    return provideCassaNovaOkHttpClient(module, applicationProvider.get(), interceptorProvider.get(), flipperPluginProvider.get());
  }

  public static CoreProviderModule_ProvideCassaNovaOkHttpClientFactory create(CoreProviderModule module,
      Provider<Application> applicationProvider,
      Provider<HttpClientInterceptor> interceptorProvider,
      Provider<NetworkFlipperPlugin> flipperPluginProvider) {
    return new CoreProviderModule_ProvideCassaNovaOkHttpClientFactory(module, applicationProvider, interceptorProvider, flipperPluginProvider);
  }

  public static OkHttpClient provideCassaNovaOkHttpClient(CoreProviderModule instance,
      Application application, HttpClientInterceptor interceptor,
      NetworkFlipperPlugin flipperPlugin) {
    // A null from the module throws NullPointerException with this message, so get never returns
    // null.
    return Preconditions.checkNotNull(instance.provideCassaNovaOkHttpClient(application, interceptor, flipperPlugin), "Cannot return null from a non-@Nullable @Provides method");
  }
}
