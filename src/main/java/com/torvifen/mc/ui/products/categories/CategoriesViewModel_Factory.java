/*
 * Builds CategoriesViewModel instances from a McProductsRepository provider, the same dependency
 * type that the product list, product detail and search factories take. get resolves the provider
 * on each call, and newInstance does the actual construction.
 */
package com.torvifen.mc.ui.products.categories;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesViewModel_Factory implements Factory<CategoriesViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public CategoriesViewModel_Factory(Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public CategoriesViewModel get() {
    // The repository is fetched only when a view model is requested, not when the factory is
    // created.
    return newInstance(productsRepositoryProvider.get());
  }

  public static CategoriesViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new CategoriesViewModel_Factory(productsRepositoryProvider);
  }

  public static CategoriesViewModel newInstance(McProductsRepository productsRepository) {
    return new CategoriesViewModel(productsRepository);
  }
}
