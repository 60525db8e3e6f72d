/*
 * Supplies SearchProductsViewModel objects by resolving a McProductsRepository from the stored
 * provider inside get and forwarding it to newInstance. create offers a static way to build the
 * factory from that provider.
 */
package com.torvifen.mc.ui.products.search;

import com.torvifen.mc.repository.mc.McProductsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchProductsViewModel_Factory implements Factory<SearchProductsViewModel> {
  public final Provider<McProductsRepository> productsRepositoryProvider;

  public SearchProductsViewModel_Factory(
      Provider<McProductsRepository> productsRepositoryProvider) {
    this.productsRepositoryProvider = productsRepositoryProvider;
  }

  @Override
  public SearchProductsViewModel get() {
    // The provider is asked anew on each call, so the repository's lifetime follows the provider's
    // scope and not this factory.
    return newInstance(productsRepositoryProvider.get());
  }

  public static SearchProductsViewModel_Factory create(
      Provider<McProductsRepository> productsRepositoryProvider) {
    return new SearchProductsViewModel_Factory(productsRepositoryProvider);
  }

  public static SearchProductsViewModel newInstance(McProductsRepository productsRepository) {
    return new SearchProductsViewModel(productsRepository);
  }
}
