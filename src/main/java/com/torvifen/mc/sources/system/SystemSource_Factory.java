/*
 * Supplies SystemSource instances to Dagger. It asks the stored provider for the Application on
 * each get() and hands it to the SystemSource constructor, so every call yields a fresh object.
 */
package com.torvifen.mc.sources.system;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemSource_Factory implements Factory<SystemSource> {
  public final Provider<Application> applicationProvider;

  public SystemSource_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemSource get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Only wraps the provider; nothing is resolved until get() runs.
   */
  public static SystemSource_Factory create(Provider<Application> applicationProvider) {
    return new SystemSource_Factory(applicationProvider);
  }

  public static SystemSource newInstance(Application application) {
    return new SystemSource(application);
  }
}
