/*
 * Builds a CurrencySingletonInitializer around an AppDatabase taken from databaseProvider. The
 * database is resolved only when get runs, not when the factory is created, and each get yields a
 * new initializer.
 */
package com.torvifen.mc.initializer;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CurrencySingletonInitializer_Factory implements Factory<CurrencySingletonInitializer> {
  public final Provider<AppDatabase> databaseProvider;

  public CurrencySingletonInitializer_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CurrencySingletonInitializer get() {
    return newInstance(databaseProvider.get());
  }

  public static CurrencySingletonInitializer_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new CurrencySingletonInitializer_Factory(databaseProvider);
  }

  /**
   * Constructor call only; the database is passed on as given.
   */
  public static CurrencySingletonInitializer newInstance(AppDatabase database) {
    return new CurrencySingletonInitializer(database);
  }
}
