package com.torvifen.mc.di;

import com.torvifen.mc.ui.auth.splash.SplashFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeSplashFragment(): the subcomponent that injects one
 * SplashFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeSplashFragment$mc_core_release.SplashFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeSplashFragment$mc_core_release {
  /**
   * Never instantiated, since its only binding is abstract.
   */
  private CoreFragmentModule_ContributeSplashFragment$mc_core_release() {
  }

  /**
   * Looked up by the exact class. A subclass of SplashFragment finds no factory, and Dagger
   * rejects a duplicate binding under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(SplashFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SplashFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own: the fragment gets only what the parent provides.
   */
  @Subcomponent
  public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SplashFragment> {
    }
  }
}
