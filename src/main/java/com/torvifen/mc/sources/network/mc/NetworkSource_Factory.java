/*
 * Puts together a NetworkSource from ten separate network sources for Dagger. Most of them live in
 * this package, but FiConfiguration, FiOther and FiPointsPrograms come from the fi package and
 * MpConfiguration comes from the mp package. Both create and the constructor store one provider
 * per source. The get method resolves all ten and passes them in a fixed order to newInstance,
 * which is the only place the NetworkSource constructor is called. Adding, removing or reordering
 * a dependency means changing the fields, the constructor, create, newInstance and get together.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource;
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource;
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource;
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkSource_Factory implements Factory<NetworkSource> {

  public final Provider<McAuthNetworkSource> mcAuthSourceProvider;

  public final Provider<FiConfigurationNetworkSource> fiConfigurationSourceProvider;

  public final Provider<McProductsNetworkSource> mcProductsSourceProvider;

  public final Provider<MpConfigurationNetworkSource> mpConfigurationSourceProvider;

  public final Provider<McContentsNetworkSource> mcContentsSourceProvider;

  public final Provider<McProfileNetworkSource> mcProfileSourceProvider;

  /**
   * The type here is McOrderNetworkSource from this package, not the MpOrderNetworkSource that the
   * mp package's factory builds.
   */
  public final Provider<McOrderNetworkSource> mcOrderSourceProvider;

  public final Provider<McConfigurationNetworkSource> mcConfigurationSourceProvider;

  public final Provider<FiOtherNetworkSource> fiOtherSourceProvider;

  public final Provider<FiPointsProgramsNetworkSource> fiPointsProgramsSourceProvider;

  /**
   * The parameter order is the same as in create, and the fields are simply assigned. No provider
   * is resolved at this point, so building the factory creates no network sources.
   */
  public NetworkSource_Factory(Provider<McAuthNetworkSource> mcAuthSourceProvider,
      Provider<FiConfigurationNetworkSource> fiConfigurationSourceProvider,
      Provider<McProductsNetworkSource> mcProductsSourceProvider,
      Provider<MpConfigurationNetworkSource> mpConfigurationSourceProvider,
      Provider<McContentsNetworkSource> mcContentsSourceProvider,
      Provider<McProfileNetworkSource> mcProfileSourceProvider,
      Provider<McOrderNetworkSource> mcOrderSourceProvider,
      Provider<McConfigurationNetworkSource> mcConfigurationSourceProvider,
      Provider<FiOtherNetworkSource> fiOtherSourceProvider,
      Provider<FiPointsProgramsNetworkSource> fiPointsProgramsSourceProvider) {
    this.mcAuthSourceProvider = mcAuthSourceProvider;
    this.fiConfigurationSourceProvider = fiConfigurationSourceProvider;
    this.mcProductsSourceProvider = mcProductsSourceProvider;
    this.mpConfigurationSourceProvider = mpConfigurationSourceProvider;
    this.mcContentsSourceProvider = mcContentsSourceProvider;
    this.mcProfileSourceProvider = mcProfileSourceProvider;
    this.mcOrderSourceProvider = mcOrderSourceProvider;
    this.mcConfigurationSourceProvider = mcConfigurationSourceProvider;
    this.fiOtherSourceProvider = fiOtherSourceProvider;
    this.fiPointsProgramsSourceProvider = fiPointsProgramsSourceProvider;
  }

  /**
   * A static entry point that only forwards its ten providers to the constructor in the same
   * order.
   */
  public static NetworkSource_Factory create(Provider<McAuthNetworkSource> mcAuthSourceProvider,
      Provider<FiConfigurationNetworkSource> fiConfigurationSourceProvider,
      Provider<McProductsNetworkSource> mcProductsSourceProvider,
      Provider<MpConfigurationNetworkSource> mpConfigurationSourceProvider,
      Provider<McContentsNetworkSource> mcContentsSourceProvider,
      Provider<McProfileNetworkSource> mcProfileSourceProvider,
      Provider<McOrderNetworkSource> mcOrderSourceProvider,
      Provider<McConfigurationNetworkSource> mcConfigurationSourceProvider,
      Provider<FiOtherNetworkSource> fiOtherSourceProvider,
      Provider<FiPointsProgramsNetworkSource> fiPointsProgramsSourceProvider) {
    return new NetworkSource_Factory(mcAuthSourceProvider, fiConfigurationSourceProvider, mcProductsSourceProvider, mpConfigurationSourceProvider, mcContentsSourceProvider, mcProfileSourceProvider, mcOrderSourceProvider, mcConfigurationSourceProvider, fiOtherSourceProvider, fiPointsProgramsSourceProvider);
  }

  /**
   * The argument order here must match the NetworkSource constructor exactly, because the values
   * are passed by position.
   */
  public static NetworkSource newInstance(McAuthNetworkSource mcAuthSource,
      FiConfigurationNetworkSource fiConfigurationSource,
      McProductsNetworkSource mcProductsSource,
      MpConfigurationNetworkSource mpConfigurationSource,
      McContentsNetworkSource mcContentsSource, McProfileNetworkSource mcProfileSource,
      McOrderNetworkSource mcOrderSource, McConfigurationNetworkSource mcConfigurationSource,
      FiOtherNetworkSource fiOtherSource, FiPointsProgramsNetworkSource fiPointsProgramsSource) {
    // A new NetworkSource is created on every call; any sharing depends on the scopes of the ten
    // sources passed in.
    return new NetworkSource(mcAuthSource, fiConfigurationSource, mcProductsSource, mpConfigurationSource, mcContentsSource, mcProfileSource, mcOrderSource, mcConfigurationSource, fiOtherSource, fiPointsProgramsSource);
  }

  @Override
  public NetworkSource get() {
    // Java evaluates these arguments from left to right, so the auth source is resolved first and
    // the points-programs source last. If any provider throws, the ones after it are never called
    // and no NetworkSource is created.
    return newInstance(mcAuthSourceProvider.get(), fiConfigurationSourceProvider.get(), mcProductsSourceProvider.get(), mpConfigurationSourceProvider.get(), mcContentsSourceProvider.get(), mcProfileSourceProvider.get(), mcOrderSourceProvider.get(), mcConfigurationSourceProvider.get(), fiOtherSourceProvider.get(), fiPointsProgramsSourceProvider.get());
  }
}
