/*
 * Builds CartViewModel objects for Dagger: get resolves a McCartRepository from the stored
 * provider and passes it to newInstance, so each call returns a new view model.
 */
package com.torvifen.mc.ui.cart;

import com.torvifen.mc.repository.mc.McCartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  public final Provider<McCartRepository> cartRepositoryProvider;

  public CartViewModel_Factory(Provider<McCartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // The provider is asked again on every call, so whether two view models share one repository
    // depends on how that provider is scoped.
    return newInstance(cartRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(Provider<McCartRepository> cartRepositoryProvider) {
    return new CartViewModel_Factory(cartRepositoryProvider);
  }

  public static CartViewModel newInstance(McCartRepository cartRepository) {
    return new CartViewModel(cartRepository);
  }
}
