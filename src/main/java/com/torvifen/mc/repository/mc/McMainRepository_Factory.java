/*
 * Builds McMainRepository objects for Dagger from a LocalSource provider. get() takes a
 * LocalSource from the provider and passes it to newInstance, which calls the constructor, so each
 * call returns a new repository.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McMainRepository_Factory implements Factory<McMainRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public McMainRepository_Factory(Provider<LocalSource> localSourceProvider) {
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public McMainRepository get() {
    return newInstance(localSourceProvider.get());
  }

  public static McMainRepository_Factory create(Provider<LocalSource> localSourceProvider) {
    return new McMainRepository_Factory(localSourceProvider);
  }

  public static McMainRepository newInstance(LocalSource localSource) {
    return new McMainRepository(localSource);
  }
}
