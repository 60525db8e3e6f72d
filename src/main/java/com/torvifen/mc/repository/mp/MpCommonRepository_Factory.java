/*
 * Builds MpCommonRepository objects from six injected sources. The constructor or create stores
 * one Provider per dependency. get then resolves each provider and passes the results to
 * newInstance, which calls the repository constructor. The only state is the six final provider
 * fields, so one factory can serve any number of get calls.
 */
package com.torvifen.mc.repository.mp;

import android.app.Application;

import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;
import com.torvifen.mc.sources.system.SystemSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpCommonRepository_Factory implements Factory<MpCommonRepository> {
  /**
   * Public and final: assigned once in the constructor, readable from outside and never
   * reassigned.
   */
  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<LocalSource> localSourceProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<SystemSource> systemSourceProvider;

  /**
   * Stores the providers without calling them, so no source is created until get runs. A null
   * provider is not rejected here; it would only fail with a NullPointerException inside get.
   */
  public MpCommonRepository_Factory(Provider<PreferencesSource> preferencesSourceProvider,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<Application> applicationProvider, Provider<ISettingsSource> settingsSourceProvider,
      Provider<SystemSource> systemSourceProvider) {
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.applicationProvider = applicationProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.systemSourceProvider = systemSourceProvider;
  }

  @Override
  public MpCommonRepository get() {
    // Java evaluates arguments left to right, so the providers are asked in this order,
    // preferences first and system last. If one throws, the later ones are never called and no
    // repository is built. newInstance always uses new, so two get calls give two distinct
    // repositories even when the providers hand back the same sources.
    return newInstance(preferencesSourceProvider.get(), networkSourceProvider.get(), localSourceProvider.get(), applicationProvider.get(), settingsSourceProvider.get(), systemSourceProvider.get());
  }

  public static MpCommonRepository_Factory create(
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<NetworkSource> networkSourceProvider, Provider<LocalSource> localSourceProvider,
      Provider<Application> applicationProvider, Provider<ISettingsSource> settingsSourceProvider,
      Provider<SystemSource> systemSourceProvider) {
    return new MpCommonRepository_Factory(preferencesSourceProvider, networkSourceProvider, localSourceProvider, applicationProvider, settingsSourceProvider, systemSourceProvider);
  }

  /**
   * Builds the repository directly from already resolved sources, with no null checks; get goes
   * through here too, so both paths construct it the same way.
   */
  public static MpCommonRepository newInstance(PreferencesSource preferencesSource,
      NetworkSource networkSource, LocalSource localSource, Application application,
      ISettingsSource settingsSource, SystemSource systemSource) {
    return new MpCommonRepository(preferencesSource, networkSource, localSource, application, settingsSource, systemSource);
  }
}
