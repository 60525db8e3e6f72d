/*
 * Supplies a FiPointsProgramsApi for Dagger. get() resolves Retrofit through the provider and
 * calls the static helper, which forwards to
 * CoreApiModule.Companion.provideFiPointsProgramsApi$mc_core_release. create builds the factory
 * from a Retrofit provider, and the helper also serves callers holding a Retrofit already.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory implements Factory<FiPointsProgramsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiPointsProgramsApi get() {
    return provideFiPointsProgramsApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiPointsProgramsApi provideFiPointsProgramsApi$mc_core_release(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message when the companion method
    // yields null, keeping null out of the object graph.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideFiPointsProgramsApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
