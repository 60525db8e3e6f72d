/*
 * Supplies a FiConfigurationApi for Dagger. get() resolves Retrofit from the stored provider and
 * calls the static helper, which delegates to
 * CoreApiModule.Companion.provideConfigurationApi$mc_core_release. create builds the factory from
 * a Retrofit provider, and the helper can also be called directly with a Retrofit in hand.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory implements Factory<FiConfigurationApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiConfigurationApi get() {
    return provideConfigurationApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiConfigurationApi provideConfigurationApi$mc_core_release(Retrofit retrofit) {
    // A null result from the companion method fails right away with a NullPointerException
    // carrying this message, instead of being injected.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideConfigurationApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
