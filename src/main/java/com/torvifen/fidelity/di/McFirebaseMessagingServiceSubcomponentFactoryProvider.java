package com.torvifen.fidelity.di;

import com.torvifen.mc.di.CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release;

import javax.inject.Provider;

/**
 * Supplies the McFirebaseMessagingService subcomponent factory declared by CoreFragmentModule,
 * built within DaggerAppComponent.
 */
public class McFirebaseMessagingServiceSubcomponentFactoryProvider implements Provider<CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release.McFirebaseMessagingServiceSubcomponent.Factory> {
  public final DaggerAppComponent component;

  /**
   * Not null-checked; a null component only fails once get() runs.
   */
  public McFirebaseMessagingServiceSubcomponentFactoryProvider(DaggerAppComponent component) {
    this.component = component;
  }

  @Override
  public CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release.McFirebaseMessagingServiceSubcomponent.Factory get() {
    // Each call builds a new inner factory bound to the enclosing component; the factory holds no
    // state, so nothing needs caching.
    return component.new McFirebaseMessagingServiceSubcomponentFactory(null);
  }
}
