/*
 * Builds McCreateOrderRepository objects for Dagger from providers of LocalSource,
 * McCommonRepository, NetworkSource and PreferencesSource. The factory keeps the four providers,
 * and get() asks each one for a value on every call before passing all four to newInstance, which
 * runs the repository constructor. Because McCommonRepository comes through a provider, building
 * this repository also builds or fetches a common repository each time.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McCreateOrderRepository_Factory implements Factory<McCreateOrderRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  /**
   * The four providers are kept in the same order as the repository constructor's parameters:
   * local, common repository, network, preferences. This order differs from the one
   * McOrderRepository_Factory uses.
   */
  public McCreateOrderRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public McCreateOrderRepository get() {
    // Each call queries all four providers left to right, so a provider that fails stops
    // construction before the later providers are touched.
    return newInstance(localSourceProvider.get(), commonRepositoryProvider.get(), networkSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static McCreateOrderRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new McCreateOrderRepository_Factory(localSourceProvider, commonRepositoryProvider, networkSourceProvider, preferencesSourceProvider);
  }

  public static McCreateOrderRepository newInstance(LocalSource localSource,
      McCommonRepository commonRepository, NetworkSource networkSource,
      PreferencesSource preferencesSource) {
    return new McCreateOrderRepository(localSource, commonRepository, networkSource, preferencesSource);
  }
}
