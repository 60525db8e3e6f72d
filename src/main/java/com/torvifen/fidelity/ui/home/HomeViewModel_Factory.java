/*
 * Builds HomeViewModel objects: create stores a FiHomeRepository provider, and each get call takes
 * one repository from it and constructs a new view model.
 */
package com.torvifen.fidelity.ui.home;

import com.torvifen.mc.repository.fi.FiHomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  public final Provider<FiHomeRepository> repositoryProvider;

  public HomeViewModel_Factory(Provider<FiHomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<FiHomeRepository> repositoryProvider) {
    return new HomeViewModel_Factory(repositoryProvider);
  }

  /**
   * Static constructor wrapper for callers that supply the repository themselves.
   */
  public static HomeViewModel newInstance(FiHomeRepository repository) {
    return new HomeViewModel(repository);
  }
}
