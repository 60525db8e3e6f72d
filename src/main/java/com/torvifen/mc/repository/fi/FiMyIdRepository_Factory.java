/*
 * Supplies FiMyIdRepository instances whose only dependency is the McCommonRepository from the mc
 * package: get() resolves that provider, and newInstance constructs a new repository around it.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.repository.mc.McCommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiMyIdRepository_Factory implements Factory<FiMyIdRepository> {
  public final Provider<McCommonRepository> commonRepositoryProvider;

  public FiMyIdRepository_Factory(Provider<McCommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiMyIdRepository get() {
    // The common repository is resolved on every get() call rather than once when the factory is
    // created.
    return newInstance(commonRepositoryProvider.get());
  }

  public static FiMyIdRepository_Factory create(
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new FiMyIdRepository_Factory(commonRepositoryProvider);
  }

  public static FiMyIdRepository newInstance(McCommonRepository commonRepository) {
    return new FiMyIdRepository(commonRepository);
  }
}
