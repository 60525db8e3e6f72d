/*
 * Supplies a McConfigurationApi for Dagger. get() fetches Retrofit from the stored provider and
 * passes it through the static helper to
 * CoreApiModule.Companion.provideMcConfigurationApi$mc_core_release. create constructs the
 * factory, and the helper works standalone when a Retrofit is already at hand.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.McConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideMcConfigurationApi$mc_core_releaseFactory implements Factory<McConfigurationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideMcConfigurationApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public McConfigurationApi get() {
    return provideMcConfigurationApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideMcConfigurationApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideMcConfigurationApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static McConfigurationApi provideMcConfigurationApi$mc_core_release(Retrofit retrofit) {
    // A null return from the companion method causes a NullPointerException with this message
    // instead of an injected null.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideMcConfigurationApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
