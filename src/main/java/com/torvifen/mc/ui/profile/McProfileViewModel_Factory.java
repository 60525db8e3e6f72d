/*
 * Builds McProfileViewModel instances for Dagger, resolving a McProfileRepository from the held
 * provider at each get call and handing it to the constructor through newInstance.
 */
package com.torvifen.mc.ui.profile;

import com.torvifen.mc.repository.mc.McProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McProfileViewModel_Factory implements Factory<McProfileViewModel> {
  public final Provider<McProfileRepository> profileRepositoryProvider;

  public McProfileViewModel_Factory(Provider<McProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public McProfileViewModel get() {
    // Each call returns a new view model, and a missing or failing binding surfaces here rather
    // than at construction.
    return newInstance(profileRepositoryProvider.get());
  }

  public static McProfileViewModel_Factory create(
      Provider<McProfileRepository> profileRepositoryProvider) {
    return new McProfileViewModel_Factory(profileRepositoryProvider);
  }

  public static McProfileViewModel newInstance(McProfileRepository profileRepository) {
    return new McProfileViewModel(profileRepository);
  }
}
