/*
 * Creates NewsDetailViewModel objects from the same FiNewsRepository type the news list factory
 * uses; get obtains one from the stored provider and passes it to newInstance.
 */
package com.torvifen.fidelity.ui.news.detail;

import com.torvifen.mc.repository.fi.FiNewsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  public final Provider<FiNewsRepository> repositoryProvider;

  public NewsDetailViewModel_Factory(Provider<FiNewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static NewsDetailViewModel_Factory create(
      Provider<FiNewsRepository> repositoryProvider) {
    return new NewsDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Callable directly when a repository is already held, skipping the provider.
   */
  public static NewsDetailViewModel newInstance(FiNewsRepository repository) {
    return new NewsDetailViewModel(repository);
  }
}
