/*
 * Supplies FiGalleryRepository instances that depend only on the network source; get() resolves
 * the provider on each call, and newInstance constructs a new repository from it.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.sources.network.mc.NetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiGalleryRepository_Factory implements Factory<FiGalleryRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public FiGalleryRepository_Factory(Provider<NetworkSource> networkSourceProvider) {
    this.networkSourceProvider = networkSourceProvider;
  }

  @Override
  public FiGalleryRepository get() {
    return newInstance(networkSourceProvider.get());
  }

  public static FiGalleryRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider) {
    return new FiGalleryRepository_Factory(networkSourceProvider);
  }

  /**
   * Can be called directly with an existing NetworkSource when no provider is at hand; get()
   * routes through it as well.
   */
  public static FiGalleryRepository newInstance(NetworkSource networkSource) {
    return new FiGalleryRepository(networkSource);
  }
}
