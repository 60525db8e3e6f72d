/*
 * Builds McOrderDetailsViewModel objects from two dependencies, an order repository and a
 * paid-order repository, each held as its own provider. get resolves both providers and forwards
 * the results to newInstance, which calls the two-argument constructor. create is a static
 * alternative to the constructor, and the factory keeps no view model between calls.
 */
package com.torvifen.mc.ui.orderDetail;

import com.torvifen.mc.repository.mc.McOrderPayedRepository;
import com.torvifen.mc.repository.mc.McOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrderDetailsViewModel_Factory implements Factory<McOrderDetailsViewModel> {
  public final Provider<McOrderRepository> orderRepositoryProvider;

  public final Provider<McOrderPayedRepository> orderPayedRepositoryProvider;

  /**
   * Neither provider is checked here, so a null provider only fails later, when get dereferences
   * it.
   */
  public McOrderDetailsViewModel_Factory(Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderPayedRepositoryProvider = orderPayedRepositoryProvider;
  }

  @Override
  public McOrderDetailsViewModel get() {
    // Both providers are resolved on every call, the order repository first, and each call returns
    // a new view model.
    return newInstance(orderRepositoryProvider.get(), orderPayedRepositoryProvider.get());
  }

  public static McOrderDetailsViewModel_Factory create(
      Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    return new McOrderDetailsViewModel_Factory(orderRepositoryProvider, orderPayedRepositoryProvider);
  }

  /**
   * The order of the arguments mirrors the view model's constructor parameters.
   */
  public static McOrderDetailsViewModel newInstance(McOrderRepository orderRepository,
      McOrderPayedRepository orderPayedRepository) {
    return new McOrderDetailsViewModel(orderRepository, orderPayedRepository);
  }
}
