package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.myId.MyIdFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeMyIdFragment(): the subcomponent that injects one
 * MyIdFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeMyIdFragment$fi_app_foodandbeverageRelease.MyIdFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeMyIdFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeMyIdFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * The factory parameter is bound, not called; Dagger supplies it from the subcomponent declared
   * below.
   */
  @Binds
  @IntoMap
  @ClassKey(MyIdFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MyIdFragmentSubcomponent.Factory builder);

  /**
   * It has no modules or scope, and is created anew whenever a MyIdFragment is injected.
   */
  @Subcomponent
  public interface MyIdFragmentSubcomponent extends AndroidInjector<MyIdFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MyIdFragment> {
    }
  }
}
