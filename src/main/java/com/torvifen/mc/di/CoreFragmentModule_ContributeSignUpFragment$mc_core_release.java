package com.torvifen.mc.di;

import com.torvifen.mc.ui.auth.signUp.SignUpFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeSignUpFragment(): the subcomponent that injects one
 * SignUpFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeSignUpFragment$mc_core_release.SignUpFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeSignUpFragment$mc_core_release {
  /**
   * Never instantiated: its only binding is abstract.
   */
  private CoreFragmentModule_ContributeSignUpFragment$mc_core_release() {
  }

  /**
   * The key is the exact class. Injecting a subclass of SignUpFragment finds no factory and
   * throws, and Dagger rejects a second binding here.
   */
  @Binds
  @IntoMap
  @ClassKey(SignUpFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignUpFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so only the parent component's bindings reach the fragment.
   */
  @Subcomponent
  public interface SignUpFragmentSubcomponent extends AndroidInjector<SignUpFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignUpFragment> {
    }
  }
}
