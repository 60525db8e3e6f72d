/*
 * Builds SalesPointsViewModel objects for Dagger. get() resolves a FiSalesPointsRepository through
 * the stored provider and hands it to newInstance, which calls the constructor. create wraps a
 * provider in a factory, and newInstance serves callers that already hold the repository.
 */
package com.torvifen.fidelity.ui.salesPoints;

import com.torvifen.mc.repository.fi.FiSalesPointsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalesPointsViewModel_Factory implements Factory<SalesPointsViewModel> {
  public final Provider<FiSalesPointsRepository> repositoryProvider;

  public SalesPointsViewModel_Factory(Provider<FiSalesPointsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SalesPointsViewModel get() {
    // Each call resolves the repository anew and returns a fresh view model instance.
    return newInstance(repositoryProvider.get());
  }

  public static SalesPointsViewModel_Factory create(
      Provider<FiSalesPointsRepository> repositoryProvider) {
    return new SalesPointsViewModel_Factory(repositoryProvider);
  }

  public static SalesPointsViewModel newInstance(FiSalesPointsRepository repository) {
    return new SalesPointsViewModel(repository);
  }
}
