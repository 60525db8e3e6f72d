package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.other.FiOtherFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeOtherFragment(): the subcomponent that injects one
 * FiOtherFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease.FiOtherFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Keyed by FiOtherFragment, the return type of contributeOtherFragment. The key follows the
   * type, whatever the method is called.
   */
  @Binds
  @IntoMap
  @ClassKey(FiOtherFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FiOtherFragmentSubcomponent.Factory builder);

  /**
   * It has no modules of its own and no scope, and is built once per injection.
   */
  @Subcomponent
  public interface FiOtherFragmentSubcomponent extends AndroidInjector<FiOtherFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiOtherFragment> {
    }
  }
}
