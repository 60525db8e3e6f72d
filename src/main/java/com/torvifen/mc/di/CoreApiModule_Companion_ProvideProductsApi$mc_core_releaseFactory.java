/*
 * Supplies a ProductsApi for Dagger. get() fetches Retrofit through the provider and passes it via
 * the static helper to CoreApiModule.Companion.provideProductsApi$mc_core_release. create wraps a
 * Retrofit provider in a new factory.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.ProductsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideProductsApi$mc_core_releaseFactory implements Factory<ProductsApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideProductsApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductsApi get() {
    return provideProductsApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideProductsApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideProductsApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static ProductsApi provideProductsApi$mc_core_release(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException carrying this message if the companion method
    // returns null, so ProductsApi consumers always receive an instance.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideProductsApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
