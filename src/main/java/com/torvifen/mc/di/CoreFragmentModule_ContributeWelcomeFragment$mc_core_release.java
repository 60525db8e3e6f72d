package com.torvifen.mc.di;

import com.torvifen.mc.ui.auth.welcome.WelcomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeWelcomeFragment(): the subcomponent that injects one
 * WelcomeFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeWelcomeFragment$mc_core_release.WelcomeFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeWelcomeFragment$mc_core_release {
  /**
   * Never instantiated, because its only binding is abstract.
   */
  private CoreFragmentModule_ContributeWelcomeFragment$mc_core_release() {
  }

  /**
   * The key is the exact class. Injecting a subclass of WelcomeFragment throws for lack of a
   * factory, and Dagger rejects a duplicate of this key.
   */
  @Binds
  @IntoMap
  @ClassKey(WelcomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WelcomeFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own: the fragment sees only the parent component's bindings.
   */
  @Subcomponent
  public interface WelcomeFragmentSubcomponent extends AndroidInjector<WelcomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WelcomeFragment> {
    }
  }
}
