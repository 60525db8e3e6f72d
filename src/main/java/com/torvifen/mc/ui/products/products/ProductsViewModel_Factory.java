/*
 * Produces ProductsViewModel objects for Dagger. get pulls a McProductsRepository from the held
 * provider and passes it to newInstance, which calls the single-argument constructor.
 */
package com.torvifen.mc.ui.products.products;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductsViewModel_Factory implements Factory<ProductsViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public ProductsViewModel_Factory(Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public ProductsViewModel get() {
    // Every call constructs a fresh view model, and the factory keeps no instance to hand back
    // later.
    return newInstance(productsRepositoryProvider.get());
  }

  public static ProductsViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new ProductsViewModel_Factory(productsRepositoryProvider);
  }

  public static ProductsViewModel newInstance(McProductsRepository productsRepository) {
    return new ProductsViewModel(productsRepository);
  }
}
