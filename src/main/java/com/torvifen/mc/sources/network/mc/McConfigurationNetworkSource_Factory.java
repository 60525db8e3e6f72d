/*
 * Builds McConfigurationNetworkSource instances for Dagger from a single stored provider of
 * McConfigurationApi. The get method looks up the API and then delegates to the static
 * newInstance.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.McConfigurationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McConfigurationNetworkSource_Factory implements Factory<McConfigurationNetworkSource> {

  public final Provider<McConfigurationApi> configurationApiProvider;

  public McConfigurationNetworkSource_Factory(Provider<McConfigurationApi> configurationApiProvider) {
    this.configurationApiProvider = configurationApiProvider;
  }

  public static McConfigurationNetworkSource_Factory create(
      Provider<McConfigurationApi> configurationApiProvider) {
    return new McConfigurationNetworkSource_Factory(configurationApiProvider);
  }

  /**
   * Because this method is static, code that already holds a McConfigurationApi can build the
   * source directly, without a factory or provider.
   */
  public static McConfigurationNetworkSource newInstance(McConfigurationApi configurationApi) {
    return new McConfigurationNetworkSource(configurationApi);
  }

  @Override
  public McConfigurationNetworkSource get() {
    // The provider is asked again on every call, so whether two sources share one API object
    // depends on that provider's scope.
    return newInstance(configurationApiProvider.get());
  }
}
