/*
 * Creates PendingOrderPayedLocalSource objects around an AppDatabase. get resolves the stored
 * provider and passes the database to newInstance, which calls the constructor.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingOrderPayedLocalSource_Factory implements Factory<PendingOrderPayedLocalSource> {
  public final Provider<AppDatabase> databaseProvider;

  public PendingOrderPayedLocalSource_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PendingOrderPayedLocalSource get() {
    // Resolves the database on each call and returns a new source object; nothing is cached in the
    // factory.
    return newInstance(databaseProvider.get());
  }

  public static PendingOrderPayedLocalSource_Factory create(
      Provider<AppDatabase> databaseProvider) {
    return new PendingOrderPayedLocalSource_Factory(databaseProvider);
  }

  public static PendingOrderPayedLocalSource newInstance(AppDatabase database) {
    return new PendingOrderPayedLocalSource(database);
  }
}
