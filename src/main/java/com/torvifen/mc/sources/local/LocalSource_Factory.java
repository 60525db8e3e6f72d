/*
 * Assembles a LocalSource from six narrower local sources: configuration, cart, products,
 * variation, content and pending paid orders. The providers are stored unresolved, and get
 * resolves all six and passes them to newInstance, which calls the LocalSource constructor. When
 * these providers are the single-database factories in this package, one get reaches the database
 * provider six times and the settings provider once.
 */
package com.torvifen.mc.sources.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalSource_Factory implements Factory<LocalSource> {
  public final Provider<ConfigurationLocalSource> configurationLocalSourceProvider;

  public final Provider<CartLocalSource> cartLocalSourceProvider;

  public final Provider<ProductsLocalSource> productsLocalSourceProvider;

  public final Provider<VariationLocalSource> variationLocalSourceProvider;

  public final Provider<ContentLocalSource> contentLocalSourceProvider;

  public final Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider;

  /**
   * No provider is called here, so constructing this factory creates no database-backed sources.
   */
  public LocalSource_Factory(Provider<ConfigurationLocalSource> configurationLocalSourceProvider,
      Provider<CartLocalSource> cartLocalSourceProvider,
      Provider<ProductsLocalSource> productsLocalSourceProvider,
      Provider<VariationLocalSource> variationLocalSourceProvider,
      Provider<ContentLocalSource> contentLocalSourceProvider,
      Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider) {
    this.configurationLocalSourceProvider = configurationLocalSourceProvider;
    this.cartLocalSourceProvider = cartLocalSourceProvider;
    this.productsLocalSourceProvider = productsLocalSourceProvider;
    this.variationLocalSourceProvider = variationLocalSourceProvider;
    this.contentLocalSourceProvider = contentLocalSourceProvider;
    this.pendingOrderPayedLocalSourceProvider = pendingOrderPayedLocalSourceProvider;
  }

  @Override
  public LocalSource get() {
    // Sub-sources are resolved left to right, configuration first and pending paid orders last. An
    // exception in one means the remaining providers are never asked and no LocalSource is
    // returned. Every call produces a new LocalSource, even if the providers return shared
    // sub-sources.
    return newInstance(configurationLocalSourceProvider.get(), cartLocalSourceProvider.get(), productsLocalSourceProvider.get(), variationLocalSourceProvider.get(), contentLocalSourceProvider.get(), pendingOrderPayedLocalSourceProvider.get());
  }

  public static LocalSource_Factory create(
      Provider<ConfigurationLocalSource> configurationLocalSourceProvider,
      Provider<CartLocalSource> cartLocalSourceProvider,
      Provider<ProductsLocalSource> productsLocalSourceProvider,
      Provider<VariationLocalSource> variationLocalSourceProvider,
      Provider<ContentLocalSource> contentLocalSourceProvider,
      Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider) {
    return new LocalSource_Factory(configurationLocalSourceProvider, cartLocalSourceProvider, productsLocalSourceProvider, variationLocalSourceProvider, contentLocalSourceProvider, pendingOrderPayedLocalSourceProvider);
  }

  /**
   * Constructor argument order is fixed here; swapping two parameters of the same kind of source
   * would not compile, because all six types differ.
   */
  public static LocalSource newInstance(ConfigurationLocalSource configurationLocalSource,
      CartLocalSource cartLocalSource, ProductsLocalSource productsLocalSource,
      VariationLocalSource variationLocalSource, ContentLocalSource contentLocalSource,
      PendingOrderPayedLocalSource pendingOrderPayedLocalSource) {
    return new LocalSource(configurationLocalSource, cartLocalSource, productsLocalSource, variationLocalSource, contentLocalSource, pendingOrderPayedLocalSource);
  }
}
