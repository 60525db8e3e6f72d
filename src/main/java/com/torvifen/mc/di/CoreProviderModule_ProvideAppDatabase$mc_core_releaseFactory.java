/*
 * Provides the AppDatabase for Dagger by calling provideAppDatabase$mc_core_release on a
 * CoreProviderModule instance with the Android Application. get() resolves the Application through
 * the provider and passes the held module and that Application to the static helper. The helper
 * runs the module method and rejects a null database.
 */
package com.torvifen.mc.di;

import android.app.Application;

import com.torvifen.mc.sources.local.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreProviderModule_ProvideAppDatabase$mc_core_releaseFactory implements Factory<AppDatabase> {
  /**
   * This is kept as an object because the database method is an instance method of the module, so
   * the factory cannot build without it.
   */
  public final CoreProviderModule module;

  public final Provider<Application> applicationProvider;

  public CoreProviderModule_ProvideAppDatabase$mc_core_releaseFactory(CoreProviderModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppDatabase get() {
    // The Application is resolved on each call and the module method is invoked again, because
    // this factory stores no database between calls.
    return provideAppDatabase$mc_core_release(module, applicationProvider.get());
  }

  public static CoreProviderModule_ProvideAppDatabase$mc_core_releaseFactory create(
      CoreProviderModule module, Provider<Application> applicationProvider) {
    return new CoreProviderModule_ProvideAppDatabase$mc_core_releaseFactory(module, applicationProvider);
  }

  public static AppDatabase provideAppDatabase$mc_core_release(CoreProviderModule instance,
      Application application) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than injecting a null AppDatabase.
    return Preconditions.checkNotNull(instance.provideAppDatabase$mc_core_release(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
