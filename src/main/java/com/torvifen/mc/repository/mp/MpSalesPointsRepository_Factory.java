/*
 * Builds MpSalesPointsRepository objects from local storage, a LocationSubject, settings, network,
 * preferences and McCommonRepository. The six providers live in final fields, and get resolves
 * every one of them and passes the results to newInstance, which calls the repository constructor.
 * One dependency is itself a repository, so building this object also requires a
 * McCommonRepository from its provider.
 */
package com.torvifen.mc.repository.mp;

import com.torvifen.mc.common.rxjava2.LocationSubject;
import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MpSalesPointsRepository_Factory implements Factory<MpSalesPointsRepository> {
  public final Provider<LocalSource> localSourceProvider;

  public final Provider<LocationSubject> locationSubjectProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<McCommonRepository> mcCommonRepositoryProvider;

  /**
   * Keeps the six providers unresolved, so the location subject and McCommonRepository are not
   * created until get runs.
   */
  public MpSalesPointsRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> mcCommonRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.locationSubjectProvider = locationSubjectProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.mcCommonRepositoryProvider = mcCommonRepositoryProvider;
  }

  @Override
  public MpSalesPointsRepository get() {
    // The providers are resolved left to right: local, location, settings, network, preferences,
    // then McCommonRepository. So the LocalSource is obtained before the McCommonRepository, and a
    // failure in any earlier provider means the later ones are never called. Each call builds a
    // new repository object, whatever the providers return.
    return newInstance(localSourceProvider.get(), locationSubjectProvider.get(), settingsSourceProvider.get(), networkSourceProvider.get(), preferencesSourceProvider.get(), mcCommonRepositoryProvider.get());
  }

  public static MpSalesPointsRepository_Factory create(Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> mcCommonRepositoryProvider) {
    return new MpSalesPointsRepository_Factory(localSourceProvider, locationSubjectProvider, settingsSourceProvider, networkSourceProvider, preferencesSourceProvider, mcCommonRepositoryProvider);
  }

  /**
   * Direct construction path with no checks; get relies on it, so a change in the repository
   * constructor's parameters must be mirrored here and in get.
   */
  public static MpSalesPointsRepository newInstance(LocalSource localSource,
      LocationSubject locationSubject, ISettingsSource settingsSource, NetworkSource networkSource,
      PreferencesSource preferencesSource, McCommonRepository mcCommonRepository) {
    return new MpSalesPointsRepository(localSource, locationSubject, settingsSource, networkSource, preferencesSource, mcCommonRepository);
  }
}
