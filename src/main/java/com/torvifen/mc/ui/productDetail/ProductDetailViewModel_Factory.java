/*
 * Creates ProductDetailViewModel objects backed by a McProductsRepository. get resolves the
 * provider and calls newInstance, and create wraps a given provider in a new factory.
 */
package com.torvifen.mc.ui.productDetail;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Factory<ProductDetailViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public ProductDetailViewModel_Factory(
      Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public ProductDetailViewModel get() {
    // Each call yields a new view model, while the repository may or may not be shared depending
    // on the provider's scope.
    return newInstance(productsRepositoryProvider.get());
  }

  public static ProductDetailViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new ProductDetailViewModel_Factory(productsRepositoryProvider);
  }

  public static ProductDetailViewModel newInstance(McProductsRepository productsRepository) {
    return new ProductDetailViewModel(productsRepository);
  }
}
