/*
 * Builds McOrderRepository objects for Dagger from providers of LocalSource, NetworkSource,
 * McCommonRepository and PreferencesSource. create() stores the providers in a new factory, and
 * each get() call pulls a fresh value from every provider and hands them to newInstance, which
 * calls the repository constructor. No instance is cached here, so repeated get() calls produce
 * separate repositories.
 */
package com.torvifen.mc.repository.mc;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrderRepository_Factory implements Factory<McOrderRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  /**
   * The providers are stored without validation; a null provider surfaces only as a
   * NullPointerException on the first get().
   */
  public McOrderRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    this.localSourceProvider = localSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
  }

  @Override
  public McOrderRepository get() {
    // The providers are queried in the order local, network, common repository, preferences, which
    // is the parameter order newInstance expects.
    return newInstance(localSourceProvider.get(), networkSourceProvider.get(), commonRepositoryProvider.get(), preferencesSourceProvider.get());
  }

  public static McOrderRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider,
      Provider<PreferencesSource> preferencesSourceProvider) {
    return new McOrderRepository_Factory(localSourceProvider, networkSourceProvider, commonRepositoryProvider, preferencesSourceProvider);
  }

  /**
   * Every argument type is distinct, so passing them in the wrong order would fail to compile
   * rather than silently swap dependencies.
   */
  public static McOrderRepository newInstance(LocalSource localSource, NetworkSource networkSource,
      McCommonRepository commonRepository, PreferencesSource preferencesSource) {
    return new McOrderRepository(localSource, networkSource, commonRepository, preferencesSource);
  }
}
