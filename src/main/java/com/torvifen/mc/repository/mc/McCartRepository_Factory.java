/*
 * Builds McCartRepository objects for Dagger from a LocalSource provider and a PreferencesSource
 * provider. get() fetches one value from each provider and hands both to newInstance, which calls
 * the constructor, so each get() call yields a separate repository.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McCartRepository_Factory implements Factory<McCartRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public McCartRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public McCartRepository get() {
    // The local source provider is called before the preferences provider, following left-to-right
    // argument evaluation.
    return newInstance(localSourceProvider.get(), preferencesSourceProvider.get());
  }

  public static McCartRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new McCartRepository_Factory(localSourceProvider, preferencesSourceProvider);
  }

  /**
   * Parameter order here must follow the McCartRepository constructor, local source first and
   * preferences second.
   */
  public static McCartRepository newInstance(LocalSource localSource,
      PreferencesSource preferencesSource) {
    return new McCartRepository(localSource, preferencesSource);
  }
}
