/*
 * Creates ConfigurationLocalSource objects from an AppDatabase and a settings source. The two
 * providers are stored unresolved, and get resolves them and passes both to newInstance, which
 * calls the constructor.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationLocalSource_Factory implements Factory<ConfigurationLocalSource> {
  public final Provider<AppDatabase> databaseProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public ConfigurationLocalSource_Factory(Provider<AppDatabase> databaseProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    this.databaseProvider = databaseProvider;
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public ConfigurationLocalSource get() {
    // Database is resolved before settings; if the database provider throws, the settings provider
    // is never called.
    return newInstance(databaseProvider.get(), settingsSourceProvider.get());
  }

  public static ConfigurationLocalSource_Factory create(Provider<AppDatabase> databaseProvider,
      Provider<ISettingsSource> settingsSourceProvider) {
    return new ConfigurationLocalSource_Factory(databaseProvider, settingsSourceProvider);
  }

  public static ConfigurationLocalSource newInstance(AppDatabase database,
      ISettingsSource settingsSource) {
    // Two-argument path with no checks; the order matches the constructor, database first.
    return new ConfigurationLocalSource(database, settingsSource);
  }
}
