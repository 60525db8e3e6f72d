/*
 * Supplies McOtherViewModel objects for Dagger, resolving a McOtherRepository from the stored
 * provider each time get runs and passing it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.other;

import com.torvifen.mc.repository.mc.McOtherRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McOtherViewModel_Factory implements Factory<McOtherViewModel> {
  public final Provider<McOtherRepository> otherRepositoryProvider;

  public McOtherViewModel_Factory(Provider<McOtherRepository> otherRepositoryProvider) {
    this.otherRepositoryProvider = otherRepositoryProvider;
  }

  @Override
  public McOtherViewModel get() {
    return newInstance(otherRepositoryProvider.get());
  }

  public static McOtherViewModel_Factory create(
      Provider<McOtherRepository> otherRepositoryProvider) {
    return new McOtherViewModel_Factory(otherRepositoryProvider);
  }

  /**
   * This static entry point needs no provider, so it can be used wherever a repository instance is
   * already at hand.
   */
  public static McOtherViewModel newInstance(McOtherRepository mcOtherRepository) {
    return new McOtherViewModel(mcOtherRepository);
  }
}
