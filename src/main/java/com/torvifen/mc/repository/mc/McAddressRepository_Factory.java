/*
 * Builds McAddressRepository objects for Dagger from a single NetworkSource provider. Each get()
 * call asks the provider for a NetworkSource and passes it to newInstance, which runs the
 * repository constructor, so every call returns a new repository.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAddressRepository_Factory implements Factory<McAddressRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public McAddressRepository_Factory(Provider<NetworkSource> networkSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public McAddressRepository get() {
    // The provider is queried on every call rather than once, so whatever the provider returns at
    // that moment is what the new repository receives.
    return newInstance(networkSourceProvider.get());
  }

  public static McAddressRepository_Factory create(Provider<NetworkSource> networkSourceProvider) {
    return new McAddressRepository_Factory(networkSourceProvider);
  }

  public static McAddressRepository newInstance(NetworkSource networkSource) {
    return new McAddressRepository(networkSource);
  }
}
