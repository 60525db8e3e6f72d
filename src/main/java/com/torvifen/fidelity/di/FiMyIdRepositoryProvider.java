/*
 * Supplies DaggerAppComponent.fiMyIdRepository objects: each get call creates a new inner instance
 * bound to the held component, and nothing is cached.
 */
package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class FiMyIdRepositoryProvider implements Provider<DaggerAppComponent.fiMyIdRepository> {
  public final DaggerAppComponent component;

  public FiMyIdRepositoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.fiMyIdRepository get() {
    return component.new fiMyIdRepository();
  }
}
