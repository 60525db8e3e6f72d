/*
 * Builds PointsProgramDetailViewModel objects for Dagger. get() pulls a FiPointsProgramRepository
 * from the stored provider and passes it to newInstance, which calls the view model constructor.
 * create wraps a provider in a new factory, and newInstance lets a caller that already holds a
 * repository skip the provider.
 */
package com.torvifen.fidelity.ui.pointsProgram.detail;

import com.torvifen.mc.repository.fi.FiPointsProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointsProgramDetailViewModel_Factory implements Factory<PointsProgramDetailViewModel> {
  public final Provider<FiPointsProgramRepository> repositoryProvider;

  public PointsProgramDetailViewModel_Factory(Provider<FiPointsProgramRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PointsProgramDetailViewModel get() {
    // The provider is asked again on each call, and a new view model is built each time, because
    // this factory keeps no cached instance.
    return newInstance(repositoryProvider.get());
  }

  public static PointsProgramDetailViewModel_Factory create(
      Provider<FiPointsProgramRepository> repositoryProvider) {
    return new PointsProgramDetailViewModel_Factory(repositoryProvider);
  }

  public static PointsProgramDetailViewModel newInstance(FiPointsProgramRepository repository) {
    return new PointsProgramDetailViewModel(repository);
  }
}
