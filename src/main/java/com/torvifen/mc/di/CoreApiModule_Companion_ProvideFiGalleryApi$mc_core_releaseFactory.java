/*
 * Supplies a FiGalleryApi for Dagger. get() resolves Retrofit and hands it to the static helper,
 * which delegates to CoreApiModule.Companion.provideFiGalleryApi$mc_core_release. create wraps a
 * Retrofit provider, and the helper can be called directly with a Retrofit.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.fi.api.FiGalleryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory implements Factory<FiGalleryApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FiGalleryApi get() {
    return provideFiGalleryApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static FiGalleryApi provideFiGalleryApi$mc_core_release(Retrofit retrofit) {
    // A null from the companion method is rejected here with a NullPointerException carrying this
    // message, so FiGalleryApi consumers never see null.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideFiGalleryApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
