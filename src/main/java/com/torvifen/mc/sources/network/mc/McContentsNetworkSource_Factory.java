/*
 * Creates McContentsNetworkSource objects for Dagger. The ContentsApi provider given to create or
 * the constructor is kept, and get resolves it each time before calling newInstance.
 */
package com.torvifen.mc.sources.network.mc;

import com.torvifen.mc.sources.network.mc.api.ContentsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McContentsNetworkSource_Factory implements Factory<McContentsNetworkSource> {

  public final Provider<ContentsApi> contentsApiProvider;

  public McContentsNetworkSource_Factory(Provider<ContentsApi> contentsApiProvider) {
    this.contentsApiProvider = contentsApiProvider;
  }

  public static McContentsNetworkSource_Factory create(
      Provider<ContentsApi> contentsApiProvider) {
    return new McContentsNetworkSource_Factory(contentsApiProvider);
  }

  /**
   * Goes straight to the McContentsNetworkSource constructor and performs no checks, so a null
   * ContentsApi would be passed on as is.
   */
  public static McContentsNetworkSource newInstance(ContentsApi contentsApi) {
    return new McContentsNetworkSource(contentsApi);
  }

  @Override
  public McContentsNetworkSource get() {
    // Each call produces a separate McContentsNetworkSource.
    return newInstance(contentsApiProvider.get());
  }
}
