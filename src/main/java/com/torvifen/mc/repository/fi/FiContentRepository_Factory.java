/*
 * Supplies FiContentRepository instances from a single LocalSource provider: get() resolves the
 * provider and hands the result to newInstance, which constructs a new repository on every call.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.local.LocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiContentRepository_Factory implements Factory<FiContentRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public FiContentRepository_Factory(Provider<LocalSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public FiContentRepository get() {
    // The LocalSource is fetched at call time, not when the factory is built, so create can run
    // before the source can be resolved.
    return newInstance(localSourceProvider.get());
  }

  public static FiContentRepository_Factory create(Provider<LocalSource> localSourceProvider) {
    return new FiContentRepository_Factory(localSourceProvider);
  }

  public static FiContentRepository newInstance(LocalSource localSource) {
    return new FiContentRepository(localSource);
  }
}
