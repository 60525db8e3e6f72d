/*
 * Builds McAuthRepository objects for Dagger from four providers: network, preferences, settings
 * and the common repository. create() only wraps the providers in a factory, and get() pulls one
 * value from each provider on every call and forwards them to newInstance. newInstance calls the
 * repository constructor directly, so it can also be used on its own when the four dependencies
 * are already at hand.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAuthRepository_Factory implements Factory<McAuthRepository> {
  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  /**
   * The providers are stored as given, with no null checks, so a null provider is not noticed here
   * and only throws NullPointerException when get() later calls it.
   */
  public McAuthRepository_Factory(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public McAuthRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the order network,
    // preferences, settings, common repository, which is the parameter order of newInstance and of
    // the repository constructor.
    return newInstance(networkSourceProvider.get(), preferencesSourceProvider.get(), settingsSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static McAuthRepository_Factory create(Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new McAuthRepository_Factory(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, commonRepositoryProvider);
  }

  public static McAuthRepository newInstance(NetworkSource networkSource,
      PreferencesSource preferencesSource, ISettingsSource settingsSource,
      McCommonRepository commonRepository) {
    return new McAuthRepository(networkSource, preferencesSource, settingsSource, commonRepository);
  }
}
