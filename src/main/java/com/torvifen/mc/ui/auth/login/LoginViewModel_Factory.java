/*
 * Dagger factory for LoginViewModel. It defers resolving McAuthRepository until get(), then wraps
 * it in a new view model on every call.
 */
package com.torvifen.mc.ui.auth.login;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  public final Provider<McAuthRepository> mcAuthRepositoryProvider;

  public LoginViewModel_Factory(Provider<McAuthRepository> mcAuthRepositoryProvider) {
    this.mcAuthRepositoryProvider = mcAuthRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(mcAuthRepositoryProvider.get());
  }

  /**
   * Stores the provider without calling it, so creating the factory never forces the repository to
   * be built.
   */
  public static LoginViewModel_Factory create(
      Provider<McAuthRepository> mcAuthRepositoryProvider) {
    return new LoginViewModel_Factory(mcAuthRepositoryProvider);
  }

  public static LoginViewModel newInstance(McAuthRepository mcAuthRepository) {
    return new LoginViewModel(mcAuthRepository);
  }
}
