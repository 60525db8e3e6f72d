/*
 * Creates NewsViewModel objects, each constructed with a FiNewsRepository drawn from the provider
 * given to create or the constructor.
 */
package com.torvifen.fidelity.ui.news;

import com.torvifen.mc.repository.fi.FiNewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  public final Provider<FiNewsRepository> repositoryProvider;

  public NewsViewModel_Factory(Provider<FiNewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsViewModel get() {
    // Repository lookup happens per call, not once at construction, so later changes in what the
    // provider returns reach new view models.
    return newInstance(repositoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<FiNewsRepository> repositoryProvider) {
    return new NewsViewModel_Factory(repositoryProvider);
  }

  public static NewsViewModel newInstance(FiNewsRepository repository) {
    return new NewsViewModel(repository);
  }
}
