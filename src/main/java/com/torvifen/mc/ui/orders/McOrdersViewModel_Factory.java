/*
 * Creates McOrdersViewModel instances from the same pair of dependencies the order-details factory
 * takes: an order repository and a paid-order repository. Each get call resolves both providers
 * and passes the results to newInstance, so the factory stores only the providers and never a view
 * model.
 */
package com.torvifen.mc.ui.orders;

import com.torvifen.mc.repository.mc.McOrderPayedRepository;
import com.torvifen.mc.repository.mc.McOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOrdersViewModel_Factory implements Factory<McOrdersViewModel> {
  public final Provider<McOrderRepository> orderRepositoryProvider;

  public final Provider<McOrderPayedRepository> orderPayedRepositoryProvider;

  public McOrdersViewModel_Factory(Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.orderPayedRepositoryProvider = orderPayedRepositoryProvider;
  }

  @Override
  public McOrdersViewModel get() {
    // The providers are consulted on each call, so any scoping or caching of the repositories is
    // decided by the providers rather than by this factory.
    return newInstance(orderRepositoryProvider.get(), orderPayedRepositoryProvider.get());
  }

  public static McOrdersViewModel_Factory create(
      Provider<McOrderRepository> orderRepositoryProvider,
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    // This static route builds the same factory as the public constructor, taking its arguments in
    // the same order.
    return new McOrdersViewModel_Factory(orderRepositoryProvider, orderPayedRepositoryProvider);
  }

  public static McOrdersViewModel newInstance(McOrderRepository orderRepository,
      McOrderPayedRepository orderPayedRepository) {
    return new McOrdersViewModel(orderRepository, orderPayedRepository);
  }
}
