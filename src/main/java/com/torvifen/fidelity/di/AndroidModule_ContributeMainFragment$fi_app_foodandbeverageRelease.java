package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.main.MainFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeMainFragment(): the subcomponent that injects one
 * MainFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease.MainFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease {
  /**
   * Never instantiated; only its annotations and abstract bind matter.
   */
  private AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Removing this entry makes injecting MainFragment throw IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  /**
   * A subcomponent is made per injection and has no modules, so it sees the parent's bindings
   * only.
   */
  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {
    }
  }
}
