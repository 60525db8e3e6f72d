/*
 * Dagger factory for SplashViewModel. get() resolves McAuthRepository from the stored provider and
 * feeds it to newInstance, producing a distinct view model per call.
 */
package com.torvifen.mc.ui.auth.splash;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  public final Provider<McAuthRepository> mcAuthRepositoryProvider;

  public SplashViewModel_Factory(Provider<McAuthRepository> mcAuthRepositoryProvider) {
    this.mcAuthRepositoryProvider = mcAuthRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(mcAuthRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<McAuthRepository> mcAuthRepositoryProvider) {
    return new SplashViewModel_Factory(mcAuthRepositoryProvider);
  }

  /**
   * Plain constructor call shared by get() and any caller holding its own repository.
   */
  public static SplashViewModel newInstance(McAuthRepository mcAuthRepository) {
    return new SplashViewModel(mcAuthRepository);
  }
}
