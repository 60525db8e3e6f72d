/*
 * Creates ContentViewModel instances, each wired with a FiContentRepository taken from the
 * provider given at construction; create and newInstance are the static entry points.
 */
package com.torvifen.fidelity.ui.content.content;

import com.torvifen.mc.repository.fi.FiContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentViewModel_Factory implements Factory<ContentViewModel> {
  public final Provider<FiContentRepository> repositoryProvider;

  public ContentViewModel_Factory(Provider<FiContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentViewModel get() {
    // A repository is requested per call, so the provider's scope decides whether view models
    // share one.
    return newInstance(repositoryProvider.get());
  }

  public static ContentViewModel_Factory create(
      Provider<FiContentRepository> repositoryProvider) {
    return new ContentViewModel_Factory(repositoryProvider);
  }

  public static ContentViewModel newInstance(FiContentRepository repository) {
    return new ContentViewModel(repository);
  }
}
