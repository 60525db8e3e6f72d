/*
 * Creates McProfileNetworkSource objects for Dagger. The factory holds one McProfileApi provider,
 * which get resolves before passing the API to newInstance.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.McProfileApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProfileNetworkSource_Factory implements Factory<McProfileNetworkSource> {

  public final Provider<McProfileApi> profileApiProvider;

  public McProfileNetworkSource_Factory(Provider<McProfileApi> profileApiProvider) {
    this.profileApiProvider = profileApiProvider;
  }

  public static McProfileNetworkSource_Factory create(Provider<McProfileApi> profileApiProvider) {
    return new McProfileNetworkSource_Factory(profileApiProvider);
  }

  /**
   * Calls the McProfileNetworkSource constructor directly, so this method has to change whenever
   * that constructor's parameters change.
   */
  public static McProfileNetworkSource newInstance(McProfileApi profileApi) {
    return new McProfileNetworkSource(profileApi);
  }

  @Override
  public McProfileNetworkSource get() {
    // Each call to get builds a separate source object.
    return newInstance(profileApiProvider.get());
  }
}
