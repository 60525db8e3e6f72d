package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeLauncherActivity(): the subcomponent that injects one
 * MainActivity, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the activity's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease.MainActivitySubcomponent.class
)
public abstract class AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease() {
  }

  /**
   * Keyed by MainActivity although the contributing method is named for a launcher. The key, not
   * the name, decides which class is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * A new subcomponent is created for each activity instance injected.
   */
  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
