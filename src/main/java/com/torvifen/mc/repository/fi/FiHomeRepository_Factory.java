/*
 * Builds FiHomeRepository objects from a LocalSource and a FiCommonRepository. get() resolves both
 * providers and passes them to newInstance, which constructs a new repository each time.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiHomeRepository_Factory implements Factory<FiHomeRepository> {
  public final Provider<LocalSource> localSourceProvider;

  /**
   * Resolving this provider can itself run FiCommonRepository_Factory.get() and its six source
   * providers. Building a home repository can therefore pull in the common repository's whole set
   * of dependencies.
   */
  public final Provider<FiCommonRepository> commonRepositoryProvider;

  public FiHomeRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<FiCommonRepository> commonRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiHomeRepository get() {
    return newInstance(localSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static FiHomeRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<FiCommonRepository> commonRepositoryProvider) {
    return new FiHomeRepository_Factory(localSourceProvider, commonRepositoryProvider);
  }

  public static FiHomeRepository newInstance(LocalSource localSource,
      FiCommonRepository commonRepository) {
    return new FiHomeRepository(localSource, commonRepository);
  }
}
