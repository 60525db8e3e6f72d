/*
 * Builds McProfileRepository objects for Dagger from providers of NetworkSource,
 * McCommonRepository and LocalSource. get() takes one value from each provider on every call and
 * passes them to newInstance, which runs the repository constructor, so each call returns a new
 * repository.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProfileRepository_Factory implements Factory<McProfileRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<LocalSource> localSourceProvider;

  public McProfileRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<LocalSource> localSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public McProfileRepository get() {
    // The arguments are evaluated left to right, so the providers are queried in the order
    // network, common repository, local.
    return newInstance(networkSourceProvider.get(), commonRepositoryProvider.get(), localSourceProvider.get());
  }

  public static McProfileRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<LocalSource> localSourceProvider) {
    return new McProfileRepository_Factory(networkSourceProvider, commonRepositoryProvider, localSourceProvider);
  }

  /**
   * The parameter order must match the McProfileRepository constructor: network, common
   * repository, local.
   */
  public static McProfileRepository newInstance(NetworkSource networkSource,
      McCommonRepository commonRepository, LocalSource localSource) {
    return new McProfileRepository(networkSource, commonRepository, localSource);
  }
}
