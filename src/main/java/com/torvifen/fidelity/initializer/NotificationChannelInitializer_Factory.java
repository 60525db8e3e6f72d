/*
 * Builds NotificationChannelInitializer objects from an ISettingsSource; get pulls the settings
 * source from the stored provider and passes it to newInstance.
 */
package com.torvifen.fidelity.initializer;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationChannelInitializer_Factory implements Factory<NotificationChannelInitializer> {
  public final Provider<ISettingsSource> settingsSourceProvider;

  public NotificationChannelInitializer_Factory(Provider<ISettingsSource> settingsSourceProvider) {
    this.settingsSourceProvider = settingsSourceProvider;
  }

  @Override
  public NotificationChannelInitializer get() {
    // The provider is asked again on every call, so whether initializers share one settings source
    // depends on that provider's scoping.
    return newInstance(settingsSourceProvider.get());
  }

  public static NotificationChannelInitializer_Factory create(
      Provider<ISettingsSource> settingsSourceProvider) {
    return new NotificationChannelInitializer_Factory(settingsSourceProvider);
  }

  /**
   * Static path for callers that already hold a settings source and need no Provider.
   */
  public static NotificationChannelInitializer newInstance(ISettingsSource settingsSource) {
    return new NotificationChannelInitializer(settingsSource);
  }
}
