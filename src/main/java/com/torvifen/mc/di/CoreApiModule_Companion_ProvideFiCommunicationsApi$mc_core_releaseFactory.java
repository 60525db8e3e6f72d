/*
 * Supplies a FiCommunicationsApi for Dagger. get() fetches Retrofit from the stored provider and
 * passes it to the static helper, which calls
 * CoreApiModule.Companion.provideFiCommunicationsApi$mc_core_release. create constructs the
 * factory, and the helper is usable on its own when a Retrofit is already available.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideFiCommunicationsApi$mc_core_releaseFactory implements Factory<FiCommunicationsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideFiCommunicationsApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiCommunicationsApi get() {
    return provideFiCommunicationsApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideFiCommunicationsApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideFiCommunicationsApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiCommunicationsApi provideFiCommunicationsApi$mc_core_release(Retrofit retrofit) {
    // If the companion method returns null, checkNotNull throws a NullPointerException with this
    // message rather than letting null be injected.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideFiCommunicationsApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
