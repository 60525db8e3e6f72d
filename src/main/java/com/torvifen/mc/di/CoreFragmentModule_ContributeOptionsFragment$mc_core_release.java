package com.torvifen.mc.di;

import com.torvifen.mc.ui.productDetail.option.OptionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeOptionsFragment(): the subcomponent that injects one
 * OptionsFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeOptionsFragment$mc_core_release.OptionsFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeOptionsFragment$mc_core_release {
  /**
   * Never instantiated: its only binding is abstract.
   */
  private CoreFragmentModule_ContributeOptionsFragment$mc_core_release() {
  }

  /**
   * The lookup uses the exact class. A subclass of OptionsFragment finds no factory, and Dagger
   * rejects a second binding under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(OptionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptionsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules: the fragment gets only what the parent component provides.
   */
  @Subcomponent
  public interface OptionsFragmentSubcomponent extends AndroidInjector<OptionsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OptionsFragment> {
    }
  }
}
