/*
 * Creates a CartLocalSource around an AppDatabase. It stores the database provider, resolves it on
 * each get, and builds a new CartLocalSource through newInstance.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartLocalSource_Factory implements Factory<CartLocalSource> {
  public final Provider<AppDatabase> databaseProvider;

  public CartLocalSource_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CartLocalSource get() {
    // The database provider is called on every get, so each call yields a new CartLocalSource.
    return newInstance(databaseProvider.get());
  }

  public static CartLocalSource_Factory create(Provider<AppDatabase> databaseProvider) {
    return new CartLocalSource_Factory(databaseProvider);
  }

  public static CartLocalSource newInstance(AppDatabase database) {
    return new CartLocalSource(database);
  }
}
