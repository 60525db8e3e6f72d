/*
 * Builds FiNewsRepository objects from preferences, local and network sources. The constructor and
 * create only store the three providers. get() resolves them in the order preferences, local,
 * network, matching the repository constructor's parameters, and newInstance constructs a new
 * repository from the results.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiNewsRepository_Factory implements Factory<FiNewsRepository> {
  /**
   * Held as providers so each source is obtained at get() time; the factory itself never caches
   * the values it receives.
   */
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public FiNewsRepository_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider, Provider<NetworkSource> networkSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public FiNewsRepository get() {
    return newInstance(preferencesSourceProvider.get(), localSourceProvider.get(), networkSourceProvider.get());
  }

  public static FiNewsRepository_Factory create(
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    return new FiNewsRepository_Factory(preferencesSourceProvider, localSourceProvider, networkSourceProvider);
  }

  /**
   * Entry point for callers that already hold the three sources. get() delegates here, so both
   * routes build the repository the same way.
   */
  public static FiNewsRepository newInstance(PreferencesSource preferencesSource,
      LocalSource localSource, NetworkSource networkSource) {
    return new FiNewsRepository(preferencesSource, localSource, networkSource);
  }
}
