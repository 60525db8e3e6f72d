/*
 * Builds ContentItemViewModel objects: get fetches a FiContentRepository from the stored provider
 * and hands it to newInstance, which calls the constructor.
 */
package com.torvifen.fidelity.ui.content.contentItem;

import com.torvifen.mc.repository.fi.FiContentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentItemViewModel_Factory implements Factory<ContentItemViewModel> {
  public final Provider<FiContentRepository> repositoryProvider;

  public ContentItemViewModel_Factory(Provider<FiContentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContentItemViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Wraps the provider without calling it; no repository is obtained until get runs.
   */
  public static ContentItemViewModel_Factory create(
      Provider<FiContentRepository> repositoryProvider) {
    return new ContentItemViewModel_Factory(repositoryProvider);
  }

  public static ContentItemViewModel newInstance(FiContentRepository repository) {
    return new ContentItemViewModel(repository);
  }
}
