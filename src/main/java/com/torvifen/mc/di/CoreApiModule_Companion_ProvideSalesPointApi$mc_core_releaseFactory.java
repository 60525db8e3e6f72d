/*
 * Supplies an MpConfigurationApi for Dagger through the companion method
 * provideSalesPointApi$mc_core_release. get() resolves Retrofit from the stored provider and
 * passes it to the static helper of the same name, which forwards to CoreApiModule.Companion.
 * create wraps a Retrofit provider in a new factory instance.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideSalesPointApi$mc_core_releaseFactory implements Factory<MpConfigurationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideSalesPointApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MpConfigurationApi get() {
    return provideSalesPointApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideSalesPointApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideSalesPointApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static MpConfigurationApi provideSalesPointApi$mc_core_release(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message when the companion method
    // returns null, so an injected MpConfigurationApi is never null.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideSalesPointApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
