/*
 * Produces PrepaidAccountsViewModel objects backed by a FiCreditRepository; get asks the stored
 * provider for a repository on every call and passes it to newInstance.
 */
package com.torvifen.fidelity.ui.credit.prepaidAccounts;

import com.torvifen.mc.repository.fi.FiCreditRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepaidAccountsViewModel_Factory implements Factory<PrepaidAccountsViewModel> {
  public final Provider<FiCreditRepository> repositoryProvider;

  public PrepaidAccountsViewModel_Factory(Provider<FiCreditRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PrepaidAccountsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PrepaidAccountsViewModel_Factory create(
      Provider<FiCreditRepository> repositoryProvider) {
    return new PrepaidAccountsViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly when a repository is already at hand, bypassing the provider.
   */
  public static PrepaidAccountsViewModel newInstance(FiCreditRepository repository) {
    return new PrepaidAccountsViewModel(repository);
  }
}
