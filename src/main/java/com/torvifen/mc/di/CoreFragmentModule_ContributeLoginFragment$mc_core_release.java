package com.torvifen.mc.di;

import com.torvifen.mc.ui.auth.login.LoginFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeLoginFragment(): the subcomponent that injects one
 * LoginFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeLoginFragment$mc_core_release.LoginFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeLoginFragment$mc_core_release {
  private CoreFragmentModule_ContributeLoginFragment$mc_core_release() {
  }

  /**
   * The factory sits under LoginFragment's class key. A second binding for that key anywhere in
   * the component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(LoginFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginFragmentSubcomponent.Factory builder);

  /**
   * A new one is built per injected fragment, with no modules, so its bindings come only from the
   * parent.
   */
  @Subcomponent
  public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
  }
}
