/*
 * Supplies a Gson instance by calling CoreProviderModule.provideGson with no inputs; every get
 * call invokes the module again.
 */
package com.torvifen.mc.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreProviderModule_ProvideGsonFactory implements Factory<Gson> {
  public final CoreProviderModule module;

  public CoreProviderModule_ProvideGsonFactory(CoreProviderModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static CoreProviderModule_ProvideGsonFactory create(CoreProviderModule module) {
    return new CoreProviderModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(CoreProviderModule instance) {
    // The module's result is checked for null, and a null result throws NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
