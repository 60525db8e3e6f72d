/*
 * Fills the injected fields of an App: injectMembers takes one value from each provider and writes
 * the Android dispatching injector, then the app initializer, into the instance.
 */
package com.torvifen.fidelity.ui.application;

import com.torvifen.mc.initializer.AppInitializer;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  public final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public final Provider<AppInitializer> appInitializerProvider;

  public App_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInitializer> appInitializerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appInitializerProvider = appInitializerProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<AppInitializer> appInitializerProvider) {
    return new App_MembersInjector(androidInjectorProvider, appInitializerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // The Android injector goes in first through the library's own injector, then the app-specific
    // field; each provider's get runs once per injection and replaces any earlier value.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectAppInitializer(instance, appInitializerProvider.get());
  }

  @InjectedFieldSignature("com.torvifen.fidelity.ui.application.App.appInitializer")
  public static void injectAppInitializer(App instance, AppInitializer appInitializer) {
    // Direct field write, so appInitializer in App must stay non-private or this class stops
    // compiling.
    instance.appInitializer = appInitializer;
  }
}
