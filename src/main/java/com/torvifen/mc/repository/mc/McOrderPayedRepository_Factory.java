/*
 * Builds McOrderPayedRepository objects for Dagger from a LocalSource provider and a NetworkSource
 * provider. get() takes one value from each provider and hands both to newInstance, which calls
 * the repository constructor. A new repository results from every get() call, and newInstance can
 * be called directly when both sources already exist.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrderPayedRepository_Factory implements Factory<McOrderPayedRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public McOrderPayedRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public McOrderPayedRepository get() {
    // The local source is fetched before the network source because Java evaluates arguments left
    // to right.
    return newInstance(localSourceProvider.get(), networkSourceProvider.get());
  }

  public static McOrderPayedRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider) {
    return new McOrderPayedRepository_Factory(localSourceProvider, networkSourceProvider);
  }

  public static McOrderPayedRepository newInstance(LocalSource localSource,
      NetworkSource networkSource) {
    return new McOrderPayedRepository(localSource, networkSource);
  }
}
