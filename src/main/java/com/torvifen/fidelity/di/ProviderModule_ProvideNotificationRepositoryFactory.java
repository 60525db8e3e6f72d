/*
 * Dagger factory for the McNotificationRepository binding; the module method is a plain upcast, so
 * the object handed out is the one the FiNotificationRepository provider supplied.
 */
package com.torvifen.fidelity.di;

import com.torvifen.mc.repository.fi.FiNotificationRepository;
import com.torvifen.mc.repository.mc.McNotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Hands out the fidelity notification repository as the core's McNotificationRepository, taken
 * from its provider on each get().
 */
public final class ProviderModule_ProvideNotificationRepositoryFactory implements Factory<McNotificationRepository> {
  public final ProviderModule module;

  /**
   * Consulted once per get(); its scoping, not this class, decides whether instances are shared.
   */
  public final Provider<FiNotificationRepository> fiNotificationRepositoryProvider;

  public ProviderModule_ProvideNotificationRepositoryFactory(ProviderModule module,
      Provider<FiNotificationRepository> fiNotificationRepositoryProvider) {
    this.module = module;
    this.fiNotificationRepositoryProvider = fiNotificationRepositoryProvider;
  }

  @Override
  public McNotificationRepository get() {
    // The dependency is fetched first, so an exception from that provider propagates out of get()
    // unchanged.
    return provideNotificationRepository(module, fiNotificationRepositoryProvider.get());
  }

  public static ProviderModule_ProvideNotificationRepositoryFactory create(ProviderModule module,
      Provider<FiNotificationRepository> fiNotificationRepositoryProvider) {
    return new ProviderModule_ProvideNotificationRepositoryFactory(module, fiNotificationRepositoryProvider);
  }

  /**
   * Static so the module method can be invoked with a repository already in hand; a null result
   * throws with the message below.
   */
  public static McNotificationRepository provideNotificationRepository(ProviderModule instance,
      FiNotificationRepository fiNotificationRepository) {
    return Preconditions.checkNotNull(instance.provideNotificationRepository(fiNotificationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
