/*
 * Builds MpOrderNetworkSource instances for Dagger from two providers: one for McOrderApi, taken
 * from the mc api package although this class is in mp, and one for ISettingsSource. The get
 * method resolves both and passes them to newInstance, which calls the constructor.
 */
package com.torvifen.mc.sources.network.mp;

import com.torvifen.mc.sources.network.mc.api.McOrderApi;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpOrderNetworkSource_Factory implements Factory<MpOrderNetworkSource> {

  public final Provider<McOrderApi> mcOrderApiProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public MpOrderNetworkSource_Factory(Provider<McOrderApi> mcOrderApiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.mcOrderApiProvider = mcOrderApiProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  public static MpOrderNetworkSource_Factory create(Provider<McOrderApi> mcOrderApiProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new MpOrderNetworkSource_Factory(mcOrderApiProvider, settingsSourceProvider);
  }

  /**
   * The order API comes first and the settings source second, matching the MpOrderNetworkSource
   * constructor they are passed to by position.
   */
  public static MpOrderNetworkSource newInstance(McOrderApi mcOrderApi,
      ISettingsSource settingsSource) {
    return new MpOrderNetworkSource(mcOrderApi, settingsSource);
  }

  @Override
  public MpOrderNetworkSource get() {
    // The order API provider runs before the settings provider. If it throws, settings are never
    // resolved, and each successful call returns a separate source.
    return newInstance(mcOrderApiProvider.get(), settingsSourceProvider.get());
  }
}
