/*
 * Creates LocationSubject instances from the Android Application for Dagger. get() resolves the
 * Application through the provider and passes it to newInstance, which calls the constructor.
 * create builds the factory from a provider.
 */
package com.torvifen.mc.common.rxjava2;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSubject_Factory implements Factory<LocationSubject> {
  public final Provider<Application> applicationProvider;

  public LocationSubject_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationSubject get() {
    // A new LocationSubject is built on every call, because no instance is stored between calls.
    return newInstance(applicationProvider.get());
  }

  public static LocationSubject_Factory create(Provider<Application> applicationProvider) {
    return new LocationSubject_Factory(applicationProvider);
  }

  public static LocationSubject newInstance(Application application) {
    return new LocationSubject(application);
  }
}
