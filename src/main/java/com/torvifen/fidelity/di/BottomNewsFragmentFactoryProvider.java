package com.torvifen.fidelity.di;

import javax.inject.Provider;

public class BottomNewsFragmentFactoryProvider implements Provider<DaggerAppComponent.bottomNewsFragmentFactory> {
  public final DaggerAppComponent component;

  public BottomNewsFragmentFactoryProvider(DaggerAppComponent component) {
    this.component= component;
  }

  @Override
  public DaggerAppComponent.bottomNewsFragmentFactory get() {
    // A new inner instance bound to the enclosing component is created on every call, so nothing
    // is cached.
    return component.new bottomNewsFragmentFactory();
  }
}
