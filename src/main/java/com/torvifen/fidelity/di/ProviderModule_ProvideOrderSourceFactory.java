/*
 * Dagger factory exposing FiOrderNetworkSource under the core's McOrderNetworkSource type, with
 * the conversion done by ProviderModule.provideOrderSource.
 */
package com.torvifen.fidelity.di;

import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource;
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the fidelity order source as the core's McOrderNetworkSource, taken from its provider
 * on each get().
 */
public final class ProviderModule_ProvideOrderSourceFactory implements Factory<McOrderNetworkSource> {
  public final ProviderModule module;

  /**
   * Supplies the concrete order source; get() asks it anew each call rather than keeping one.
   */
  public final Provider<FiOrderNetworkSource> fiOrderNetworkSourceProvider;

  public ProviderModule_ProvideOrderSourceFactory(ProviderModule module,
      Provider<FiOrderNetworkSource> fiOrderNetworkSourceProvider) {
    this.module = module;
    this.fiOrderNetworkSourceProvider = fiOrderNetworkSourceProvider;
  }

  @Override
  public McOrderNetworkSource get() {
    return provideOrderSource(module, fiOrderNetworkSourceProvider.get());
  }

  /**
   * create() does the same as the constructor and keeps the given module and provider as they are.
   */
  public static ProviderModule_ProvideOrderSourceFactory create(ProviderModule module,
      Provider<FiOrderNetworkSource> fiOrderNetworkSourceProvider) {
    return new ProviderModule_ProvideOrderSourceFactory(module, fiOrderNetworkSourceProvider);
  }

  public static McOrderNetworkSource provideOrderSource(ProviderModule instance,
      FiOrderNetworkSource fiOrderNetworkSource) {
    // Rejects a null from the module method with this message, so the binding never hands out
    // null.
    return Preconditions.checkNotNull(instance.provideOrderSource(fiOrderNetworkSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
