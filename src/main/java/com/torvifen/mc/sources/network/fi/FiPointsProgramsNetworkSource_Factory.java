package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FiPointsProgramsNetworkSource. It holds only the FiPointsProgramsApi
 * provider and has no other state.
 */
public final class FiPointsProgramsNetworkSource_Factory implements Factory<FiPointsProgramsNetworkSource> {

  public final Provider<FiPointsProgramsApi> pointsProgramsApiProvider;

  public FiPointsProgramsNetworkSource_Factory(
      Provider<FiPointsProgramsApi> pointsProgramsApiProvider) {
    this.pointsProgramsApiProvider = pointsProgramsApiProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static FiPointsProgramsNetworkSource_Factory create(
      Provider<FiPointsProgramsApi> pointsProgramsApiProvider) {
    return new FiPointsProgramsNetworkSource_Factory(pointsProgramsApiProvider);
  }

  /**
   * Builds a source straight from an API instance. get() goes through here too, so both make a new
   * source each time.
   */
  public static FiPointsProgramsNetworkSource newInstance(FiPointsProgramsApi pointsProgramsApi) {
    return new FiPointsProgramsNetworkSource(pointsProgramsApi);
  }

  @Override
  public FiPointsProgramsNetworkSource get() {
    // A new source is made on every call, wrapping whatever API instance the provider returns.
    return newInstance(pointsProgramsApiProvider.get());
  }
}
