/*
 * Dagger factory that builds FiOtherNetworkSource from three API providers. get() asks each
 * provider and wraps the results in a new source on every call, while newInstance builds one from
 * APIs already in hand.
 */
package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi;
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi;
import com.torvifen.mc.sources.network.mc.api.McProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FiOtherNetworkSource, built on the gallery and communications APIs and on
 * McProfileApi from the mc package.
 */
public final class FiOtherNetworkSource_Factory implements Factory<FiOtherNetworkSource> {

  /**
   * Held as providers, not instances, so each get() resolves the APIs again under whatever scope
   * their bindings have.
   */
  public final Provider<FiGalleryApi> galleryApiProvider;

  public final Provider<FiCommunicationsApi> communicationsApiProvider;

  public final Provider<McProfileApi> profileApiProvider;

  public FiOtherNetworkSource_Factory(Provider<FiGalleryApi> galleryApiProvider,
      Provider<FiCommunicationsApi> communicationsApiProvider,
      Provider<McProfileApi> profileApiProvider) {
    this.galleryApiProvider = galleryApiProvider;
    this.communicationsApiProvider = communicationsApiProvider;
    this.profileApiProvider = profileApiProvider;
  }

  /**
   * create only wraps the providers; no API is resolved until get() is called.
   */
  public static FiOtherNetworkSource_Factory create(Provider<FiGalleryApi> galleryApiProvider,
      Provider<FiCommunicationsApi> communicationsApiProvider,
      Provider<McProfileApi> profileApiProvider) {
    return new FiOtherNetworkSource_Factory(galleryApiProvider, communicationsApiProvider, profileApiProvider);
  }

  public static FiOtherNetworkSource newInstance(FiGalleryApi galleryApi,
      FiCommunicationsApi communicationsApi, McProfileApi profileApi) {
    // The argument order matches the FiOtherNetworkSource constructor: gallery, communications,
    // profile.
    return new FiOtherNetworkSource(galleryApi, communicationsApi, profileApi);
  }

  @Override
  public FiOtherNetworkSource get() {
    // The three APIs are resolved in constructor order on every get().
    return newInstance(galleryApiProvider.get(), communicationsApiProvider.get(), profileApiProvider.get());
  }
}
