/*
 * Supplies CreateOrderViewModel objects through Dagger's Factory interface. The factory holds one
 * McCreateOrderRepository provider and resolves it only inside get, never when the factory is
 * built. The constructor and create are two ways to build the factory, and newInstance builds a
 * view model directly from a repository without any provider.
 */
package com.torvifen.mc.ui.createOrder;

import com.torvifen.mc.repository.mc.McCreateOrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateOrderViewModel_Factory implements Factory<CreateOrderViewModel> {
  public final Provider<McCreateOrderRepository> createOrderRepositoryProvider;

  public CreateOrderViewModel_Factory(
      Provider<McCreateOrderRepository> createOrderRepositoryProvider) {
    this.createOrderRepositoryProvider = createOrderRepositoryProvider;
  }

  @Override
  public CreateOrderViewModel get() {
    // Resolving lazily here means a missing binding surfaces at the first get rather than at
    // factory creation.
    return newInstance(createOrderRepositoryProvider.get());
  }

  public static CreateOrderViewModel_Factory create(
      Provider<McCreateOrderRepository> createOrderRepositoryProvider) {
    return new CreateOrderViewModel_Factory(createOrderRepositoryProvider);
  }

  public static CreateOrderViewModel newInstance(
      McCreateOrderRepository createOrderRepository) {
    return new CreateOrderViewModel(createOrderRepository);
  }
}
