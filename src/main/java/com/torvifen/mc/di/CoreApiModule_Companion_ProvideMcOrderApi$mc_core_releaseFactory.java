/*
 * Supplies a McOrderApi for Dagger. get() resolves Retrofit through the provider and delegates via
 * the static helper to CoreApiModule.Companion.provideMcOrderApi$mc_core_release. create wraps a
 * Retrofit provider in a new factory.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.McOrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideMcOrderApi$mc_core_releaseFactory implements Factory<McOrderApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideMcOrderApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public McOrderApi get() {
    return provideMcOrderApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideMcOrderApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideMcOrderApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static McOrderApi provideMcOrderApi$mc_core_release(Retrofit retrofit) {
    // checkNotNull converts a null result into a NullPointerException with this message, so
    // McOrderApi is always non-null when injected.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideMcOrderApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
