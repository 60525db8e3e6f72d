/*
 * Dagger factory for the McCommonRepository binding: get() pulls a FiCommonRepository from the
 * held provider and passes it to the static provideCommonRepository, which runs the module method
 * and rejects a null result.
 */
package com.torvifen.fidelity.di;

import com.torvifen.mc.repository.fi.FiCommonRepository;
import com.torvifen.mc.repository.mc.McCommonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the fidelity common repository as the core's McCommonRepository, taken from its
 * provider on each get().
 */
public final class ProviderModule_ProvideCommonRepositoryFactory implements Factory<McCommonRepository> {
  public final ProviderModule module;

  public final Provider<FiCommonRepository> fiCommonRepositoryProvider;

  public ProviderModule_ProvideCommonRepositoryFactory(ProviderModule module,
      Provider<FiCommonRepository> fiCommonRepositoryProvider) {
    this.module = module;
    this.fiCommonRepositoryProvider = fiCommonRepositoryProvider;
  }

  @Override
  public McCommonRepository get() {
    // Whether repeated calls return the same repository depends on how the injected provider is
    // scoped; this factory stores nothing between calls.
    return provideCommonRepository(module, fiCommonRepositoryProvider.get());
  }

  public static ProviderModule_ProvideCommonRepositoryFactory create(ProviderModule module,
      Provider<FiCommonRepository> fiCommonRepositoryProvider) {
    return new ProviderModule_ProvideCommonRepositoryFactory(module, fiCommonRepositoryProvider);
  }

  public static McCommonRepository provideCommonRepository(ProviderModule instance,
      FiCommonRepository fiCommonRepository) {
    // A null from the module method throws with this message instead of reaching callers.
    return Preconditions.checkNotNull(instance.provideCommonRepository(fiCommonRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
