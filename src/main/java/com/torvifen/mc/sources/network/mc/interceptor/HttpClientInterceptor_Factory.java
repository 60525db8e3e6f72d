/*
 * Builds HttpClientInterceptor objects for Dagger from four collaborators: a preferences source, a
 * system source, a refresh-token API and a settings source. The factory stores a provider for
 * each. Its get method resolves all four in a fixed order and passes them to the static
 * newInstance, which calls the interceptor's constructor by position. The parameter order is
 * shared by the constructor, create, newInstance and get, so a change to one must be made in all
 * four.
 */
package com.torvifen.mc.sources.network.mc.interceptor;

import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;
import com.torvifen.mc.sources.system.SystemSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HttpClientInterceptor_Factory implements Factory<HttpClientInterceptor> {

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<SystemSource> systemSourceProvider;

  public final Provider<RefreshTokenApi> refreshTokenApiProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  /**
   * Only stores the providers; no collaborator is created until get runs.
   */
  public HttpClientInterceptor_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<SystemSource> systemSourceProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.systemSourceProvider = systemSourceProvider;
    this.refreshTokenApiProvider = refreshTokenApiProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  public static HttpClientInterceptor_Factory create(
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<SystemSource> systemSourceProvider,
      Provider<RefreshTokenApi> refreshTokenApiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new HttpClientInterceptor_Factory(preferencesSourceProvider, systemSourceProvider, refreshTokenApiProvider, settingsSourceProvider);
  }

  /**
   * Arguments go to the HttpClientInterceptor constructor by position, so this order has to match
   * that constructor.
   */
  public static HttpClientInterceptor newInstance(PreferencesSource preferencesSource,
      SystemSource systemSource, RefreshTokenApi refreshTokenApi, ISettingsSource settingsSource) {
    return new HttpClientInterceptor(preferencesSource, systemSource, refreshTokenApi, settingsSource);
  }

  @Override
  public HttpClientInterceptor get() {
    // Providers are resolved left to right, from preferences to settings. If one of them throws,
    // the ones after it are skipped and no interceptor is built. Each call returns a new
    // interceptor.
    return newInstance(preferencesSourceProvider.get(), systemSourceProvider.get(), refreshTokenApiProvider.get(), settingsSourceProvider.get());
  }
}
