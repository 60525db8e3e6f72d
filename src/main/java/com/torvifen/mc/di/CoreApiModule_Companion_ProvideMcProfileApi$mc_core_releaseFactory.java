/*
 * Supplies a McProfileApi for Dagger. get() resolves Retrofit from the stored provider and hands
 * it to the static helper, which calls
 * CoreApiModule.Companion.provideMcProfileApi$mc_core_release. create builds the factory from a
 * provider, and the helper can be called directly.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.McProfileApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideMcProfileApi$mc_core_releaseFactory implements Factory<McProfileApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideMcProfileApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public McProfileApi get() {
    return provideMcProfileApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideMcProfileApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideMcProfileApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static McProfileApi provideMcProfileApi$mc_core_release(Retrofit retrofit) {
    // Should the companion method return null, checkNotNull throws a NullPointerException with
    // this message, so null never reaches a McProfileApi consumer.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideMcProfileApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
