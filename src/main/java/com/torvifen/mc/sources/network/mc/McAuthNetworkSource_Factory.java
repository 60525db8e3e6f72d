/*
 * Supplies McAuthNetworkSource objects through Dagger's Factory interface. It keeps a provider of
 * AuthApi, and each get call takes one AuthApi from that provider and passes it to newInstance,
 * which builds a fresh source.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.AuthApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McAuthNetworkSource_Factory implements Factory<McAuthNetworkSource> {

  public final Provider<AuthApi> authApiProvider;

  public McAuthNetworkSource_Factory(Provider<AuthApi> authApiProvider) {
    this.authApiProvider = authApiProvider;
  }

  public static McAuthNetworkSource_Factory create(Provider<AuthApi> authApiProvider) {
    return new McAuthNetworkSource_Factory(authApiProvider);
  }

  public static McAuthNetworkSource newInstance(AuthApi authApi) {
    return new McAuthNetworkSource(authApi);
  }

  @Override
  public McAuthNetworkSource get() {
    // A new McAuthNetworkSource is built on every call, so any sharing or singleton behaviour has
    // to come from the scope of the component using this factory.
    return newInstance(authApiProvider.get());
  }
}
