package com.torvifen.mc.sources.network.fi;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.api.McOrderApi;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for FiOrderNetworkSource: the order API of the mc package, the local source that
 * knows the sales point the customer buys from, and the settings source.
 */
public final class FiOrderNetworkSource_Factory implements Factory<FiOrderNetworkSource> {

  public final Provider<McOrderApi> mcOrderApiProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  /**
   * The providers are only stored here, so nothing is resolved until get().
   */
  public FiOrderNetworkSource_Factory(Provider<McOrderApi> mcOrderApiProvider,
      Provider<LocalSource> localSourceProvider, Provider<ISettingsSource> settingsSourceProvider) {
    this.mcOrderApiProvider = mcOrderApiProvider;
    this.localSourceProvider = localSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  public static FiOrderNetworkSource_Factory create(Provider<McOrderApi> mcOrderApiProvider,
      Provider<LocalSource> localSourceProvider, Provider<ISettingsSource> settingsSourceProvider) {
    return new FiOrderNetworkSource_Factory(mcOrderApiProvider, localSourceProvider, settingsSourceProvider);
  }

  /**
   * The arguments must follow FiOrderNetworkSource's constructor: order API, local source,
   * settings.
   */
  public static FiOrderNetworkSource newInstance(McOrderApi mcOrderApi, LocalSource localSource,
      ISettingsSource settingsSource) {
    return new FiOrderNetworkSource(mcOrderApi, localSource, settingsSource);
  }

  @Override
  public FiOrderNetworkSource get() {
    // Resolved in constructor order: the API, the local source, then the settings.
    return newInstance(mcOrderApiProvider.get(), localSourceProvider.get(), settingsSourceProvider.get());
  }
}
