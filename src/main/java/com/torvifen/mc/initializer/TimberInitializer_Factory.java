/*
 * Builds a TimberInitializer from the ISettingsSource that settingsSourceProvider returns. The
 * source is resolved on each get call, and every call constructs a new initializer.
 */
package com.torvifen.mc.initializer;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimberInitializer_Factory implements Factory<TimberInitializer> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public TimberInitializer_Factory(Provider<ISettingsSource> settingsSourceProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public TimberInitializer get() {
    return newInstance(settingsSourceProvider.get());
  }

  public static TimberInitializer_Factory create(
      Provider<ISettingsSource> settingsSourceProvider) {
    return new TimberInitializer_Factory(settingsSourceProvider);
  }

  /**
   * Direct constructor path for callers that already hold an ISettingsSource, bypassing the
   * provider.
   */
  public static TimberInitializer newInstance(ISettingsSource settingsSource) {
    return new TimberInitializer(settingsSource);
  }
}
