/*
 * Creates ProductsLocalSource objects around an AppDatabase. get resolves the stored provider and
 * passes the database to newInstance, which builds a new source.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsLocalSource_Factory implements Factory<ProductsLocalSource> {
  public final Provider<AppDatabase> databaseProvider;

  public ProductsLocalSource_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductsLocalSource get() {
    // No caching: each call resolves the provider again and constructs another
    // ProductsLocalSource.
    return newInstance(databaseProvider.get());
  }

  public static ProductsLocalSource_Factory create(Provider<AppDatabase> databaseProvider) {
    return new ProductsLocalSource_Factory(databaseProvider);
  }

  public static ProductsLocalSource newInstance(AppDatabase database) {
    return new ProductsLocalSource(database);
  }
}
