/*
 * Dagger factory for INavigator: get() forwards to the static provideNavigator2, which calls the
 * module and throws on a null result.
 */
package com.torvifen.fidelity.di;

import com.torvifen.mc.navigator.INavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Needs only the module; it calls the module method again on every get().
 */
public final class ProviderModule_ProvideNavigator2Factory implements Factory<INavigator> {
  public final ProviderModule module;

  public ProviderModule_ProvideNavigator2Factory(ProviderModule module) {
    this.module = module;
  }

  @Override
  public INavigator get() {
    return provideNavigator2(module);
  }

  public static ProviderModule_ProvideNavigator2Factory create(ProviderModule module) {
    return new ProviderModule_ProvideNavigator2Factory(module);
  }

  public static INavigator provideNavigator2(ProviderModule instance) {
    // ProviderModule returns the FiNavigator object here, so every call yields that same instance
    // although this factory caches nothing.
    return Preconditions.checkNotNull(instance.provideNavigator2(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
