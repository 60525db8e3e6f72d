/*
 * Supplies a NetworkFlipperPlugin by calling CoreProviderModule.provideNetworkFlipperPlugin with
 * no inputs. Each get call asks the module again, so whether callers share one plugin depends on
 * the module's own behaviour, not on this class.
 */
package com.torvifen.mc.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreProviderModule_ProvideNetworkFlipperPluginFactory implements Factory<NetworkFlipperPlugin> {
  public final CoreProviderModule module;

  public CoreProviderModule_ProvideNetworkFlipperPluginFactory(CoreProviderModule module) {
    this.module = module;
  }

  @Override
  public NetworkFlipperPlugin get() {
    return provideNetworkFlipperPlugin(module);
  }

  public static CoreProviderModule_ProvideNetworkFlipperPluginFactory create(
      CoreProviderModule module) {
    return new CoreProviderModule_ProvideNetworkFlipperPluginFactory(module);
  }

  public static NetworkFlipperPlugin provideNetworkFlipperPlugin(CoreProviderModule instance) {
    // A null plugin from the module is rejected with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideNetworkFlipperPlugin(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
