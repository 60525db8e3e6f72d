/*
 * Creates a ContentLocalSource around an AppDatabase. The provider is resolved on each get and
 * passed to newInstance, which builds a new ContentLocalSource.
 */
package com.torvifen.mc.sources.local;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentLocalSource_Factory implements Factory<ContentLocalSource> {
  public final Provider<AppDatabase> databaseProvider;

  public ContentLocalSource_Factory(Provider<AppDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ContentLocalSource get() {
    // Each call resolves the database again and returns a new object; no instance is cached here.
    return newInstance(databaseProvider.get());
  }

  public static ContentLocalSource_Factory create(Provider<AppDatabase> databaseProvider) {
    return new ContentLocalSource_Factory(databaseProvider);
  }

  public static ContentLocalSource newInstance(AppDatabase database) {
    return new ContentLocalSource(database);
  }
}
