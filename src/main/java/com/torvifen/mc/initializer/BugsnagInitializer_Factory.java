/*
 * Builds a BugsnagInitializer from an ISettingsSource. get reads the source from
 * settingsSourceProvider on every call before constructing a fresh initializer.
 */
package com.torvifen.mc.initializer;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BugsnagInitializer_Factory implements Factory<BugsnagInitializer> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public BugsnagInitializer_Factory(Provider<ISettingsSource> settingsSourceProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public BugsnagInitializer get() {
    return newInstance(settingsSourceProvider.get());
  }

  public static BugsnagInitializer_Factory create(
      Provider<ISettingsSource> settingsSourceProvider) {
    return new BugsnagInitializer_Factory(settingsSourceProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold an ISettingsSource and can
   * construct the initializer directly.
   */
  public static BugsnagInitializer newInstance(ISettingsSource settingsSource) {
    return new BugsnagInitializer(settingsSource);
  }
}
