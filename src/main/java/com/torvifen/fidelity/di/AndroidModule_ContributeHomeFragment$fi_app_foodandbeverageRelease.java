package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeHomeFragment(): the subcomponent that injects one
 * HomeFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease.HomeFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * This is the entry under HomeFragment's class. A second binding for the same key makes Dagger
   * reject the map at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeFragmentSubcomponent.Factory builder);

  /**
   * It has no modules, so the fragment's dependencies all come from the parent component.
   */
  @Subcomponent
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
  }
}
