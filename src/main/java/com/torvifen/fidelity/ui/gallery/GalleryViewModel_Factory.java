/*
 * Creates GalleryViewModel objects, each constructed with a FiGalleryRepository fetched from the
 * provider held since construction.
 */
package com.torvifen.fidelity.ui.gallery;

import com.torvifen.mc.repository.fi.FiGalleryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryViewModel_Factory implements Factory<GalleryViewModel> {
  public final Provider<FiGalleryRepository> repositoryProvider;

  public GalleryViewModel_Factory(Provider<FiGalleryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GalleryViewModel get() {
    // Each call yields a new view model; whether the repository is shared depends on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static GalleryViewModel_Factory create(
      Provider<FiGalleryRepository> repositoryProvider) {
    return new GalleryViewModel_Factory(repositoryProvider);
  }

  public static GalleryViewModel newInstance(FiGalleryRepository repository) {
    return new GalleryViewModel(repository);
  }
}
