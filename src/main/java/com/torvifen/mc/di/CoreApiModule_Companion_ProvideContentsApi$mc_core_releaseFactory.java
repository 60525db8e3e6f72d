/*
 * Supplies a ContentsApi for Dagger. get() resolves Retrofit through the provider and routes it
 * through the static helper to CoreApiModule.Companion.provideContentsApi$mc_core_release. create
 * wraps a Retrofit provider in a new factory instance.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.ContentsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideContentsApi$mc_core_releaseFactory implements Factory<ContentsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideContentsApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentsApi get() {
    return provideContentsApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideContentsApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideContentsApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static ContentsApi provideContentsApi$mc_core_release(Retrofit retrofit) {
    // checkNotNull turns a null return into a NullPointerException with this message, so consumers
    // of ContentsApi can rely on a non-null value.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideContentsApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
