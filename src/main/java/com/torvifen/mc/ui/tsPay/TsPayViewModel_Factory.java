/*
 * Builds TsPayViewModel objects for dependency injection: get asks the stored provider for a
 * repository and hands it to newInstance, so each call yields a new view model. create wraps a
 * provider in a factory, and newInstance builds one straight from a repository.
 */
package com.torvifen.mc.ui.tsPay;

import com.torvifen.mc.repository.mc.McOrderPayedRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies TsPayViewModel instances backed by the paid-order repository.
 */
public final class TsPayViewModel_Factory implements Factory<TsPayViewModel> {
  public final Provider<McOrderPayedRepository> orderPayedRepositoryProvider;

  public TsPayViewModel_Factory(Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    this.orderPayedRepositoryProvider = orderPayedRepositoryProvider;
  }

  @Override
  public TsPayViewModel get() {
    // The provider is asked on each get rather than at construction.
    return newInstance(orderPayedRepositoryProvider.get());
  }

  public static TsPayViewModel_Factory create(
      Provider<McOrderPayedRepository> orderPayedRepositoryProvider) {
    return new TsPayViewModel_Factory(orderPayedRepositoryProvider);
  }

  public static TsPayViewModel newInstance(McOrderPayedRepository orderPayedRepository) {
    return new TsPayViewModel(orderPayedRepository);
  }
}
