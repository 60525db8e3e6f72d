/*
 * Supplies PreferencesSource instances to Dagger. get() pulls the Application from the stored
 * provider and passes it to the PreferencesSource constructor, so every call builds a new object.
 */
package com.torvifen.mc.sources.preferences;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesSource_Factory implements Factory<PreferencesSource> {
  public final Provider<Application> applicationProvider;

  public PreferencesSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferencesSource get() {
    return newInstance(applicationProvider.get());
  }

  public static PreferencesSource_Factory create(Provider<Application> applicationProvider) {
    return new PreferencesSource_Factory(applicationProvider);
  }

  /**
   * Builds the object straight from an Application, with no provider involved; get() routes
   * through here as well.
   */
  public static PreferencesSource newInstance(Application application) {
    return new PreferencesSource(application);
  }
}
