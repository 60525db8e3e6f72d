/*
 * Builds MpNotificationRepository objects from network, preferences, settings and Application
 * dependencies. The four providers are kept in final fields, and each get resolves all of them and
 * passes them to newInstance, which calls the repository constructor.
 */
package com.torvifen.mc.repository.mp;

import android.app.Application;

import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpNotificationRepository_Factory implements Factory<MpNotificationRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<Application> applicationProvider;

  /**
   * Only stores the providers; nothing is resolved or checked for null until get.
   */
  public MpNotificationRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MpNotificationRepository get() {
    // The providers are called left to right: network, preferences, settings, then application. An
    // exception from one stops the rest, and each successful call yields a new repository object.
    return newInstance(networkSourceProvider.get(), preferencesSourceProvider.get(), settingsSourceProvider.get(), applicationProvider.get());
  }

  /**
   * Static alternative to the constructor; the result behaves the same as a factory built with
   * new.
   */
  public static MpNotificationRepository_Factory create(
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<Application> applicationProvider) {
    return new MpNotificationRepository_Factory(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, applicationProvider);
  }

  /**
   * Argument order must match the repository constructor, and it differs from the provider order
   * of the other repository factories in this package.
   */
  public static MpNotificationRepository newInstance(NetworkSource networkSource,
      PreferencesSource preferencesSource, ISettingsSource settingsSource, Application application) {
    return new MpNotificationRepository(networkSource, preferencesSource, settingsSource, application);
  }
}
