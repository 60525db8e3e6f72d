/*
 * Produces MpConfigurationNetworkSource objects for Dagger. The factory keeps one
 * MpConfigurationApi provider, which get resolves on every call and hands to newInstance for
 * construction.
 */
package com.torvifen.mc.sources.network.mp;

import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpConfigurationNetworkSource_Factory implements Factory<MpConfigurationNetworkSource> {

  public final Provider<MpConfigurationApi> mpConfigurationApiProvider;

  public MpConfigurationNetworkSource_Factory(
      Provider<MpConfigurationApi> mpConfigurationApiProvider) {
    this.mpConfigurationApiProvider = mpConfigurationApiProvider;
  }

  public static MpConfigurationNetworkSource_Factory create(
      Provider<MpConfigurationApi> mpConfigurationApiProvider) {
    return new MpConfigurationNetworkSource_Factory(mpConfigurationApiProvider);
  }

  /**
   * Static so a caller that already holds an MpConfigurationApi, such as a test, can build the
   * source without creating a factory.
   */
  public static MpConfigurationNetworkSource newInstance(MpConfigurationApi mpConfigurationApi) {
    return new MpConfigurationNetworkSource(mpConfigurationApi);
  }

  @Override
  public MpConfigurationNetworkSource get() {
    // Each call makes a new source. Whether sources share one API object depends on the provider's
    // scope, not on this class.
    return newInstance(mpConfigurationApiProvider.get());
  }
}
