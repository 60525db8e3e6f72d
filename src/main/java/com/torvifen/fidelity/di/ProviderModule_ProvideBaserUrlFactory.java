package com.torvifen.fidelity.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module. Unscoped: each get() reads the base URL setting again, and throws when it
 * is missing.
 */
public final class ProviderModule_ProvideBaserUrlFactory implements Factory<String> {
  public final ProviderModule module;

  public ProviderModule_ProvideBaserUrlFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // The property is read again on every call, so a change to it shows up in later get() calls.
    return provideBaserUrl(module);
  }

  public static ProviderModule_ProvideBaserUrlFactory create(ProviderModule module) {
    return new ProviderModule_ProvideBaserUrlFactory(module);
  }

  public static String provideBaserUrl(ProviderModule instance) {
    // A missing or blank property fails with check's IllegalStateException inside provideBaserUrl,
    // before this null check comes into play.
    return Preconditions.checkNotNull(instance.provideBaserUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
