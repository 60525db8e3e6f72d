/*
 * Builds an AppInitializer from a Set of IAppInitializer, which get reads from
 * initializersProvider on each call.
 */
package com.torvifen.mc.initializer;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AppInitializer_Factory implements Factory<AppInitializer> {
  public final Provider<Set<IAppInitializer>> initializersProvider;

  public AppInitializer_Factory(Provider<Set<IAppInitializer>> initializersProvider) {
    this.initializersProvider = initializersProvider;
  }

  @Override
  public AppInitializer get() {
    return newInstance(initializersProvider.get());
  }

  public static AppInitializer_Factory create(
      Provider<Set<IAppInitializer>> initializersProvider) {
    return new AppInitializer_Factory(initializersProvider);
  }

  /**
   * Calls the constructor directly, so every call makes a new AppInitializer, with the set passed
   * as given and no result check.
   */
  public static AppInitializer newInstance(Set<IAppInitializer> initializers) {
    return new AppInitializer(initializers);
  }
}
