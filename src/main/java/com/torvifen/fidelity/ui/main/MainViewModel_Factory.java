/*
 * Builds MainViewModel objects around a McMainRepository; get pulls a repository from the stored
 * provider each time and passes it to newInstance.
 */
package com.torvifen.fidelity.ui.main;

import com.torvifen.mc.repository.mc.McMainRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<McMainRepository> repositoryProvider;

  public MainViewModel_Factory(Provider<McMainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The provider is only stored here; it is first called when get runs.
   */
  public static MainViewModel_Factory create(Provider<McMainRepository> repositoryProvider) {
    return new MainViewModel_Factory(repositoryProvider);
  }

  public static MainViewModel newInstance(McMainRepository repository) {
    return new MainViewModel(repository);
  }
}
