/*
 * Builds FiCommonRepository objects for a Dagger graph from six providers: preferences, network,
 * local, settings and system sources, plus the Application. The constructor and create only store
 * the providers, so nothing is resolved at that point. Each get() call asks every provider for a
 * value and passes the results to newInstance, which calls the repository constructor directly. A
 * new FiCommonRepository is therefore built on each call, while whether its six dependencies are
 * shared depends on how their own providers are bound.
 */
package com.torvifen.mc.repository.fi;

import android.app.Application;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;
import com.torvifen.mc.sources.system.SystemSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiCommonRepository_Factory implements Factory<FiCommonRepository> {
  /**
   * Providers are held rather than resolved values, so each dependency is fetched only when get()
   * runs. The constructor does not check for null, so a null provider fails with a
   * NullPointerException only at get() time.
   */
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<SystemSource> systemSourceProvider;

  public FiCommonRepository_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<Application> applicationProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<SystemSource> systemSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.applicationProvider = applicationProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.systemSourceProvider = systemSourceProvider;
  }

  @Override
  public FiCommonRepository get() {
    // Providers are queried left to right in the order of the repository constructor's parameters.
    // If any provider throws, construction stops, and the factory keeps no cached result.
    return newInstance(preferencesSourceProvider.get(), networkSourceProvider.get(), localSourceProvider.get(), applicationProvider.get(), settingsSourceProvider.get(), systemSourceProvider.get());
  }

  public static FiCommonRepository_Factory create(
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<Application> applicationProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<SystemSource> systemSourceProvider) {
    return new FiCommonRepository_Factory(preferencesSourceProvider, networkSourceProvider, localSourceProvider, applicationProvider, settingsSourceProvider, systemSourceProvider);
  }

  /**
   * Lets a caller that already holds the six instances build the repository without providers.
   * get() goes through this method too, so both routes construct the repository the same way.
   */
  public static FiCommonRepository newInstance(PreferencesSource preferencesSource,
      NetworkSource networkSource, LocalSource localSource, Application application,
      ISettingsSource settingsSource, SystemSource systemSource) {
    return new FiCommonRepository(preferencesSource, networkSource, localSource, application, settingsSource, systemSource);
  }
}
