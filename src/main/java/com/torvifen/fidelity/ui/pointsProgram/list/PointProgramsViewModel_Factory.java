/*
 * Builds PointProgramsViewModel objects for Dagger. get() fetches a FiPointsProgramRepository from
 * the stored provider and forwards it to newInstance, which runs the constructor. create is the
 * static way to wrap a provider, and newInstance builds directly from a repository the caller
 * already has.
 */
package com.torvifen.fidelity.ui.pointsProgram.list;

import com.torvifen.mc.repository.fi.FiPointsProgramRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PointProgramsViewModel_Factory implements Factory<PointProgramsViewModel> {
  public final Provider<FiPointsProgramRepository> repositoryProvider;

  public PointProgramsViewModel_Factory(Provider<FiPointsProgramRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PointProgramsViewModel get() {
    // Nothing is cached here, so every get() yields a distinct view model built around whatever
    // the provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static PointProgramsViewModel_Factory create(
      Provider<FiPointsProgramRepository> repositoryProvider) {
    return new PointProgramsViewModel_Factory(repositoryProvider);
  }

  public static PointProgramsViewModel newInstance(FiPointsProgramRepository repository) {
    return new PointProgramsViewModel(repository);
  }
}
