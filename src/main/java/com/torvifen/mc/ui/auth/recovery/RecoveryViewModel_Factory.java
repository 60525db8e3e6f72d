/*
 * Dagger factory for RecoveryViewModel. The McAuthRepository is fetched from the provider only
 * when get() is called, and each call constructs a separate view model around it.
 */
package com.torvifen.mc.ui.auth.recovery;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecoveryViewModel_Factory implements Factory<RecoveryViewModel> {
  public final Provider<McAuthRepository> mcAuthRepositoryProvider;

  public RecoveryViewModel_Factory(Provider<McAuthRepository> mcAuthRepositoryProvider) {
    this.mcAuthRepositoryProvider = mcAuthRepositoryProvider;
  }

  @Override
  public RecoveryViewModel get() {
    return newInstance(mcAuthRepositoryProvider.get());
  }

  public static RecoveryViewModel_Factory create(
      Provider<McAuthRepository> mcAuthRepositoryProvider) {
    return new RecoveryViewModel_Factory(mcAuthRepositoryProvider);
  }

  /**
   * Bypasses the provider entirely; useful when a repository instance is already at hand.
   */
  public static RecoveryViewModel newInstance(McAuthRepository mcAuthRepository) {
    return new RecoveryViewModel(mcAuthRepository);
  }
}
