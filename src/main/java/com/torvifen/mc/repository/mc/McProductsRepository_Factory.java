/*
 * Builds McProductsRepository objects for Dagger from providers of NetworkSource, LocalSource,
 * McCommonRepository and ISettingsSource. The factory only holds the providers, and get() resolves
 * each one on every call before passing the results to newInstance, which calls the repository
 * constructor. Because nothing is cached here, each get() call returns a separate repository.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProductsRepository_Factory implements Factory<McProductsRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  /**
   * Parameter order is network, local, common repository, settings, the same order the repository
   * constructor takes; the providers are stored without null checks.
   */
  public McProductsRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public McProductsRepository get() {
    // The providers are queried left to right, so the network source is resolved first and the
    // settings source last.
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), commonRepositoryProvider.get(), settingsSourceProvider.get());
  }

  public static McProductsRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new McProductsRepository_Factory(networkSourceProvider, localSourceProvider, commonRepositoryProvider, settingsSourceProvider);
  }

  /**
   * Builds the repository directly from existing dependencies, which lets callers skip the
   * providers; the four types are distinct, so a misordered call does not compile.
   */
  public static McProductsRepository newInstance(NetworkSource networkSource,
      LocalSource localSource, McCommonRepository commonRepository,
      ISettingsSource settingsSource) {
    return new McProductsRepository(networkSource, localSource, commonRepository, settingsSource);
  }
}
