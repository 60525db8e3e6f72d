/*
 * Creates VariationLocalSource objects around an AppDatabase. get resolves the stored provider
 * each time and passes the database to newInstance, which calls the constructor.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VariationLocalSource_Factory implements Factory<VariationLocalSource> {
  public final Provider<AppDatabase> databaseProvider;

  public VariationLocalSource_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public VariationLocalSource get() {
    // A new VariationLocalSource comes back on every call; any sharing of the database depends
    // only on what the provider returns.
    return newInstance(databaseProvider.get());
  }

  public static VariationLocalSource_Factory create(Provider<AppDatabase> databaseProvider) {
    return new VariationLocalSource_Factory(databaseProvider);
  }

  public static VariationLocalSource newInstance(AppDatabase database) {
    return new VariationLocalSource(database);
  }
}
