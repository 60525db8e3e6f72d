/*
 * Makes MyIdViewModel objects: each get call obtains a FiMyIdRepository from the stored provider
 * and builds a new view model with it through newInstance.
 */
package com.torvifen.fidelity.ui.myId;

import com.torvifen.mc.repository.fi.FiMyIdRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyIdViewModel_Factory implements Factory<MyIdViewModel> {
  public final Provider<FiMyIdRepository> repositoryProvider;

  public MyIdViewModel_Factory(Provider<FiMyIdRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyIdViewModel get() {
    // Whatever the provider returns, including null, is passed on unchanged to the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static MyIdViewModel_Factory create(Provider<FiMyIdRepository> repositoryProvider) {
    return new MyIdViewModel_Factory(repositoryProvider);
  }

  public static MyIdViewModel newInstance(FiMyIdRepository repository) {
    return new MyIdViewModel(repository);
  }
}
