/*
 * Builds FiSalesPointsRepository objects from six dependencies: local, settings, network and
 * preferences sources, a LocationSubject from the common rxjava2 package, and the
 * McCommonRepository. The constructor and create only store the providers. get() resolves all six
 * in constructor-parameter order and passes them to newInstance, which constructs a new repository
 * on each call. The location subject and the common repository come through their own providers,
 * so whether other repositories share them depends on how those providers are bound.
 */
package com.torvifen.mc.repository.fi;

import com.torvifen.mc.common.rxjava2.LocationSubject;
import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.settings.ISettingsSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiSalesPointsRepository_Factory implements Factory<FiSalesPointsRepository> {
  public final Provider<LocalSource> localSourceProvider;

  /**
   * This is the only factory in this package that takes a location dependency. It is resolved like
   * the others, at get() time.
   */
  public final Provider<LocationSubject> locationSubjectProvider;

  public final Provider<ISettingsSource> settingsSourceProvider;

  public final Provider<NetworkSource> networkSourceProvider;

  public final Provider<PreferencesSource> preferencesSourceProvider;

  public final Provider<McCommonRepository> commonRepositoryProvider;

  public FiSalesPointsRepository_Factory(Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    this.localSourceProvider = localSourceProvider;
    this.locationSubjectProvider = locationSubjectProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.networkSourceProvider = networkSourceProvider;
    this.preferencesSourceProvider = preferencesSourceProvider;
    this.commonRepositoryProvider = commonRepositoryProvider;
  }

  @Override
  public FiSalesPointsRepository get() {
    // The six provider calls run in sequence. If any one throws, no repository is built, and the
    // factory keeps no partial state.
    return newInstance(localSourceProvider.get(), locationSubjectProvider.get(), settingsSourceProvider.get(), networkSourceProvider.get(), preferencesSourceProvider.get(), commonRepositoryProvider.get());
  }

  public static FiSalesPointsRepository_Factory create(
      Provider<LocalSource> localSourceProvider,
      Provider<LocationSubject> locationSubjectProvider,
      Provider<ISettingsSource> settingsSourceProvider,
      Provider<NetworkSource> networkSourceProvider,
      Provider<PreferencesSource> preferencesSourceProvider,
      Provider<McCommonRepository> commonRepositoryProvider) {
    return new FiSalesPointsRepository_Factory(localSourceProvider, locationSubjectProvider, settingsSourceProvider, networkSourceProvider, preferencesSourceProvider, commonRepositoryProvider);
  }

  public static FiSalesPointsRepository newInstance(LocalSource localSource,
      LocationSubject locationSubject, ISettingsSource settingsSource,
      NetworkSource networkSource, PreferencesSource preferencesSource,
      McCommonRepository commonRepository) {
    return new FiSalesPointsRepository(localSource, locationSubject, settingsSource, networkSource, preferencesSource, commonRepository);
  }
}
