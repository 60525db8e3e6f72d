/*
 * Creates McSalesPointDetailViewModel objects that depend on a McCommonRepository. get resolves
 * the provider and forwards the repository to newInstance, and the static create builds the
 * factory the same way the constructor does.
 */
package com.torvifen.mc.ui.salesPointDetail;

import com.torvifen.mc.repository.mc.McCommonRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McSalesPointDetailViewModel_Factory implements Factory<McSalesPointDetailViewModel> {
  public final Provider<McCommonRepository> commonRepositoryProvider;

  public McSalesPointDetailViewModel_Factory(
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public McSalesPointDetailViewModel get() {
    // Resolution happens per call, so whether repositories are shared across view models is
    // decided by the provider.
    return newInstance(commonRepositoryProvider.get());
  }

  public static McSalesPointDetailViewModel_Factory create(
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new McSalesPointDetailViewModel_Factory(commonRepositoryProvider);
  }

  public static McSalesPointDetailViewModel newInstance(McCommonRepository commonRepository) {
    return new McSalesPointDetailViewModel(commonRepository);
  }
}
