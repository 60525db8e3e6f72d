package com.torvifen.mc.di;

import com.torvifen.mc.ui.service.McFirebaseMessagingService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcFirebaseMessagingService(): the subcomponent that
 * injects one McFirebaseMessagingService, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the service's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release.McFirebaseMessagingServiceSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release {
  private CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release() {
  }

  /**
   * The map is keyed by class, not by Android component type, so this Service shares it with the
   * fragments and dialogs.
   */
  @Binds
  @IntoMap
  @ClassKey(McFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McFirebaseMessagingServiceSubcomponent.Factory builder);

  /**
   * Unscoped and with no modules: a new subcomponent for each service instance injected, using the
   * parent's bindings.
   */
  @Subcomponent
  public interface McFirebaseMessagingServiceSubcomponent extends AndroidInjector<McFirebaseMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McFirebaseMessagingService> {
    }
  }
}
