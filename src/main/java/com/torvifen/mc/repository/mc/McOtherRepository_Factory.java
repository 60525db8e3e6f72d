/*
 * Builds McOtherRepository objects for Dagger from five providers: settings, preferences, local,
 * network and the common repository. create() wraps the providers in a factory, and get() asks
 * each provider for a value on every call, then passes all five to newInstance, which calls the
 * repository constructor. This is the widest dependency set among these factories, and it is the
 * only one that needs every source type and the common repository together.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOtherRepository_Factory implements Factory<McOtherRepository> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  /**
   * The providers are kept in the order settings, preferences, local, network, common repository,
   * matching the McOtherRepository constructor. They are stored as given, without null checks.
   */
  public McOtherRepository_Factory(Provider<ISettingsSource> settingsSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider, Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public McOtherRepository get() {
    // Each get() call touches all five providers left to right, so each new repository gets
    // whatever the providers return at that moment rather than values captured when the factory
    // was built.
    return newInstance(settingsSourceProvider.get(), preferencesSourceProvider.get(), localSourceProvider.get(), networkSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static McOtherRepository_Factory create(
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<LocalSource> localSourceProvider, Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new McOtherRepository_Factory(settingsSourceProvider, preferencesSourceProvider, localSourceProvider, networkSourceProvider, commonRepositoryProvider);
  }

  /**
   * newInstance bypasses the providers entirely and can build a repository from dependencies that
   * already exist; the argument order must follow the constructor.
   */
  public static McOtherRepository newInstance(ISettingsSource settingsSource,
      PreferencesSource preferencesSource, LocalSource localSource, NetworkSource networkSource,
      McCommonRepository commonRepository) {
    return new McOtherRepository(settingsSource, preferencesSource, localSource, networkSource, commonRepository);
  }
}
