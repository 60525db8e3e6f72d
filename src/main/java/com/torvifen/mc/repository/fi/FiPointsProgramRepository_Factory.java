/*
 * Builds FiPointsProgramRepository objects from network, local and preferences sources. The
 * constructor and create store the providers. get() resolves them in the order network, local,
 * preferences and passes them to newInstance, which constructs a new repository on each call.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiPointsProgramRepository_Factory implements Factory<FiPointsProgramRepository> {
  /**
   * Providers rather than instances are stored, so each source is resolved at get() time and the
   * same factory can serve repeated requests.
   */
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public FiPointsProgramRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public FiPointsProgramRepository get() {
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static FiPointsProgramRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new FiPointsProgramRepository_Factory(networkSourceProvider, localSourceProvider, preferencesSourceProvider);
  }

  /**
   * The parameter order is network, local, preferences, unlike FiNewsRepository's preferences,
   * local, network. get() supplies the values in the matching order.
   */
  public static FiPointsProgramRepository newInstance(NetworkSource networkSource,
      LocalSource localSource, PreferencesSource preferencesSource) {
    return new FiPointsProgramRepository(networkSource, localSource, preferencesSource);
  }
}
