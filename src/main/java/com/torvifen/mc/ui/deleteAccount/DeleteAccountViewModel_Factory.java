/*
 * Produces DeleteAccountViewModel objects for Dagger by resolving a McAuthRepository from the held
 * provider on each get call and handing it to the view model's constructor through newInstance.
 */
package com.torvifen.mc.ui.deleteAccount;

import com.torvifen.mc.repository.mc.McAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteAccountViewModel_Factory implements Factory<DeleteAccountViewModel> {
  public final Provider<McAuthRepository> authRepositoryProvider;

  public DeleteAccountViewModel_Factory(Provider<McAuthRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public DeleteAccountViewModel get() {
    return newInstance(authRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<McAuthRepository> authRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Callers that already hold a McAuthRepository can build the view model here directly, with no
   * provider involved.
   */
  public static DeleteAccountViewModel newInstance(McAuthRepository authRepository) {
    return new DeleteAccountViewModel(authRepository);
  }
}
