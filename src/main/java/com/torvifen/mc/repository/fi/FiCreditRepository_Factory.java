/*
 * Builds FiCreditRepository objects from network and local sources plus an McCommonRepository from
 * the mc repository package. get() resolves the three providers in constructor-parameter order and
 * passes them to newInstance, which creates a new repository each time. The constructor and create
 * merely store the providers.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiCreditRepository_Factory implements Factory<FiCreditRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  /**
   * This dependency comes from another package. Resolving it may in turn build an
   * McCommonRepository and its own dependencies, depending on how that provider is bound.
   */
  public final Provider<McCommonRepository> commonRepositoryProvider;

  public FiCreditRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiCreditRepository get() {
    return newInstance(networkSourceProvider.get(), localSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static FiCreditRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<LocalSource> localSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new FiCreditRepository_Factory(networkSourceProvider, localSourceProvider, commonRepositoryProvider);
  }

  public static FiCreditRepository newInstance(NetworkSource networkSource, LocalSource localSource,
      McCommonRepository commonRepository) {
    return new FiCreditRepository(networkSource, localSource, commonRepository);
  }
}
