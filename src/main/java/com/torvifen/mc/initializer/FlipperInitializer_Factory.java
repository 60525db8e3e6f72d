/*
 * Builds a FlipperInitializer holding the NetworkFlipperPlugin that pluginProvider returns when
 * get runs; each call constructs a new initializer.
 */
package com.torvifen.mc.initializer;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlipperInitializer_Factory implements Factory<FlipperInitializer> {
  public final Provider<NetworkFlipperPlugin> pluginProvider;

  public FlipperInitializer_Factory(Provider<NetworkFlipperPlugin> pluginProvider) {
    this.pluginProvider = pluginProvider;
  }

  @Override
  public FlipperInitializer get() {
    return newInstance(pluginProvider.get());
  }

  public static FlipperInitializer_Factory create(Provider<NetworkFlipperPlugin> pluginProvider) {
    return new FlipperInitializer_Factory(pluginProvider);
  }

  /**
   * Lets callers supply the plugin directly. Whether it is the same plugin given to the
   * OkHttpClient factories depends on how their providers are wired.
   */
  public static FlipperInitializer newInstance(NetworkFlipperPlugin plugin) {
    return new FlipperInitializer(plugin);
  }
}
