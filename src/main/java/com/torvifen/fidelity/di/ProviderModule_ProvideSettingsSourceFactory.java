package com.torvifen.fidelity.di;

import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module; each get() asks the module again, so sharing one settings source is up to
 * the scoping where this factory is wrapped.
 */
public final class ProviderModule_ProvideSettingsSourceFactory implements Factory<ISettingsSource> {
  public final ProviderModule module;

  public ProviderModule_ProvideSettingsSourceFactory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public ISettingsSource get() {
    // A new SettingsSource comes from each call unless this factory is wrapped in a caching
    // provider.
    return provideSettingsSource(module);
  }

  public static ProviderModule_ProvideSettingsSourceFactory create(ProviderModule module) {
    return new ProviderModule_ProvideSettingsSourceFactory(module);
  }

  public static ISettingsSource provideSettingsSource(ProviderModule instance) {
    // Throws NullPointerException with this message if the module returns null; static so a module
    // instance suffices.
    return Preconditions.checkNotNull(instance.provideSettingsSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
