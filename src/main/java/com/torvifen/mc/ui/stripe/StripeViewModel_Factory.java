/*
 * Builds StripeViewModel objects for Dagger from a McOrderPayedRepository, the same paid-order
 * dependency the order factories use. get resolves the provider and passes the repository to
 * newInstance.
 */
package com.torvifen.mc.ui.stripe;

import com.torvifen.mc.repository.mc.McOrderPayedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StripeViewModel_Factory implements Factory<StripeViewModel> {
  public final Provider<McOrderPayedRepository> orderPayedRepositoryProvider;

  public StripeViewModel_Factory(Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    this.orderPayedRepositoryProvider = orderPayedRepositoryProvider;
  }

  @Override
  public StripeViewModel get() {
    // Each call constructs a new view model, and the provider decides whether the repository
    // instance is reused.
    return newInstance(orderPayedRepositoryProvider.get());
  }

  public static StripeViewModel_Factory create(
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    return new StripeViewModel_Factory(orderPayedRepositoryProvider);
  }

  public static StripeViewModel newInstance(McOrderPayedRepository orderPayedRepository) {
    return new StripeViewModel(orderPayedRepository);
  }
}
