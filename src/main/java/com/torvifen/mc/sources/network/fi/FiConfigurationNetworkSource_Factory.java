package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FiConfigurationNetworkSource. Its one dependency is the fidelity
 * configuration API, so get() wraps a freshly resolved API in a new source on every call.
 */
public final class FiConfigurationNetworkSource_Factory implements Factory<FiConfigurationNetworkSource> {

  public final Provider<FiConfigurationApi> configurationApiProvider;

  public FiConfigurationNetworkSource_Factory(Provider<FiConfigurationApi> configurationApiProvider) {
    this.configurationApiProvider = configurationApiProvider;
  }

  public static FiConfigurationNetworkSource_Factory create(
      Provider<FiConfigurationApi> configurationApiProvider) {
    return new FiConfigurationNetworkSource_Factory(configurationApiProvider);
  }

  /**
   * This builds the source from an API already in hand, without asking the provider.
   */
  public static FiConfigurationNetworkSource newInstance(FiConfigurationApi configurationApi) {
    return new FiConfigurationNetworkSource(configurationApi);
  }

  @Override
  public FiConfigurationNetworkSource get() {
    // The provider is asked on every call, so a scoped API binding is shared while an unscoped one
    // is rebuilt.
    return newInstance(configurationApiProvider.get());
  }
}
