/*
 * Dagger factory for WelcomeViewModel. It resolves McAuthRepository lazily in get() and constructs
 * a new view model around it on each invocation.
 */
package com.torvifen.mc.ui.auth.welcome;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  public final Provider<McAuthRepository> mcAuthRepositoryProvider;

  public WelcomeViewModel_Factory(Provider<McAuthRepository> mcAuthRepositoryProvider) {
    this.mcAuthRepositoryProvider = mcAuthRepositoryProvider;
  }

  @Override
  public WelcomeViewModel get() {
    return newInstance(mcAuthRepositoryProvider.get());
  }

  /**
   * Captures the provider only; resolution happens later, inside get().
   */
  public static WelcomeViewModel_Factory create(
      Provider<McAuthRepository> mcAuthRepositoryProvider) {
    return new WelcomeViewModel_Factory(mcAuthRepositoryProvider);
  }

  public static WelcomeViewModel newInstance(McAuthRepository mcAuthRepository) {
    return new WelcomeViewModel(mcAuthRepository);
  }
}
