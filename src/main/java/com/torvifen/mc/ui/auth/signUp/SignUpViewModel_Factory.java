/*
 * Dagger factory for SignUpViewModel. get() asks the provider for an McAuthRepository and passes
 * it to newInstance, which constructs a new view model each time.
 */
package com.torvifen.mc.ui.auth.signUp;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  public final Provider<McAuthRepository> mcAuthRepositoryProvider;

  public SignUpViewModel_Factory(Provider<McAuthRepository> mcAuthRepositoryProvider) {
    this.mcAuthRepositoryProvider = mcAuthRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(mcAuthRepositoryProvider.get());
  }

  /**
   * Keeps the provider unresolved, so no repository is requested until the first get().
   */
  public static SignUpViewModel_Factory create(
      Provider<McAuthRepository> mcAuthRepositoryProvider) {
    return new SignUpViewModel_Factory(mcAuthRepositoryProvider);
  }

  public static SignUpViewModel newInstance(McAuthRepository mcAuthRepository) {
    return new SignUpViewModel(mcAuthRepository);
  }
}
