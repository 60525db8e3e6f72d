/*
 * Builds FiNotificationRepository objects from the network, preferences and settings sources and
 * the Android Application. get() resolves the four providers in constructor-parameter order and
 * hands the values to newInstance, which creates a new repository on each call. The constructor
 * and create only store the providers, so nothing is resolved before the first get().
 */
package com.torvifen.mc.repository.fi;

import android.app.Application;

import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiNotificationRepository_Factory implements Factory<FiNotificationRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  /**
   * The Application is injected like the sources, so the repository receives the application-wide
   * context rather than that of any Activity.
   */
  public final Provider<Application> applicationProvider;

  public FiNotificationRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FiNotificationRepository get() {
    // If a provider throws here, the whole construction stops. Providers earlier in the list will
    // already have been resolved by then, and nothing undoes that.
    return newInstance(networkSourceProvider.get(), preferencesSourceProvider.get(), settingsSourceProvider.get(), applicationProvider.get());
  }

  public static FiNotificationRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    return new FiNotificationRepository_Factory(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, applicationProvider);
  }

  public static FiNotificationRepository newInstance(NetworkSource networkSource,
      PreferencesSource preferencesSource, ISettingsSource settingsSource,
      Application application) {
    return new FiNotificationRepository(networkSource, preferencesSource, settingsSource, application);
  }
}
