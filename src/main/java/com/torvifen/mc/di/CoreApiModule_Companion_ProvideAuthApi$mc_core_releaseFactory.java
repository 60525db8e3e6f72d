/*
 * Supplies an AuthApi for Dagger by resolving a Retrofit instance and delegating to
 * provideAuthApi$mc_core_release on CoreApiModule.Companion. get() goes through the static helper,
 * so the null check applies whether the factory or a direct caller builds the API.
 */
package com.torvifen.mc.di;

import com.torvifen.mc.sources.network.mc.api.AuthApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory implements Factory<AuthApi> {
  public final Provider<Retrofit> retrofitProvider;

  public CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthApi get() {
    return provideAuthApi$mc_core_release(retrofitProvider.get());
  }

  public static CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory(retrofitProvider);
  }

  public static AuthApi provideAuthApi$mc_core_release(Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
    // companion method returns null, so a null AuthApi never reaches an injection site.
    return Preconditions.checkNotNull(CoreApiModule.Companion.provideAuthApi$mc_core_release(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
