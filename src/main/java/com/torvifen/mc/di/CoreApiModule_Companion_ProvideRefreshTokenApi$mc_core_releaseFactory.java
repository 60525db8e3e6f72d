/*
 * Supplies a RefreshTokenApi for Dagger. get() resolves Retrofit through the stored provider and
 * calls the static helper, which delegates to
 * CoreApiModule.Companion.provideRefreshTokenApi$mc_core_release. create builds the factory from a
 * Retrofit provider, and the helper can be used directly with an existing Retrofit.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideRefreshTokenApi$mc_core_releaseFactory implements Factory<RefreshTokenApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideRefreshTokenApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RefreshTokenApi get() {
    return provideRefreshTokenApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideRefreshTokenApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideRefreshTokenApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static RefreshTokenApi provideRefreshTokenApi$mc_core_release(Retrofit retrofit) {
    // A null from the companion method is turned into a NullPointerException with this message
    // instead of being injected as a RefreshTokenApi.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideRefreshTokenApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
