/*
 * Dagger factory for McAddressViewModel. Each get() resolves the McAddressRepository through the
 * held provider at that moment and constructs a new view model with it. Whether successive view
 * models share one repository depends on that provider.
 */
package com.torvifen.mc.ui.address;

import com.torvifen.mc.repository.mc.McAddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAddressViewModel_Factory implements Factory<McAddressViewModel> {
  public final Provider<McAddressRepository> mcAddressRepositoryProvider;

  public McAddressViewModel_Factory(Provider<McAddressRepository> mcAddressRepositoryProvider) {
    this.mcAddressRepositoryProvider = mcAddressRepositoryProvider;
  }

  @Override
  public McAddressViewModel get() {
    return newInstance(mcAddressRepositoryProvider.get());
  }

  public static McAddressViewModel_Factory create(
      Provider<McAddressRepository> mcAddressRepositoryProvider) {
    return new McAddressViewModel_Factory(mcAddressRepositoryProvider);
  }

  /**
   * Direct construction path, also used by get(), for callers that already hold a repository.
   */
  public static McAddressViewModel newInstance(McAddressRepository mcAddressRepository) {
    return new McAddressViewModel(mcAddressRepository);
  }
}
