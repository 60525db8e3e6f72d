/*
 * Produces McProductsNetworkSource instances through Dagger's Factory contract. A stored
 * ProductsApi provider is resolved on each get, and the result is handed to the static
 * newInstance, which calls the constructor.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.ProductsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProductsNetworkSource_Factory implements Factory<McProductsNetworkSource> {

  public final Provider<ProductsApi> productsApiProvider;

  public McProductsNetworkSource_Factory(Provider<ProductsApi> productsApiProvider) {
    this.productsApiProvider = productsApiProvider;
  }

  public static McProductsNetworkSource_Factory create(Provider<ProductsApi> productsApiProvider) {
    return new McProductsNetworkSource_Factory(productsApiProvider);
  }

  /**
   * Static so that other Dagger code or tests can build the source from an existing ProductsApi
   * without a provider.
   */
  public static McProductsNetworkSource newInstance(ProductsApi productsApi) {
    return new McProductsNetworkSource(productsApi);
  }

  @Override
  public McProductsNetworkSource get() {
    // Nothing is cached here, so every call returns a new McProductsNetworkSource.
    return newInstance(productsApiProvider.get());
  }
}
