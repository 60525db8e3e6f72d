package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributePointProgramsFragment(): the subcomponent that injects one
 * PointProgramsFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease.PointProgramsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease {
  /**
   * No instance is ever created; the class only carries binding declarations.
   */
  private AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Binding the factory under PointProgramsFragment.class lets DispatchingAndroidInjector find it;
   * without this entry, injecting that fragment fails at runtime.
   */
  @Binds
  @IntoMap
  @ClassKey(PointProgramsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PointProgramsFragmentSubcomponent.Factory builder);

  /**
   * Adds no modules; everything injected comes from the parent graph.
   */
  @Subcomponent
  public interface PointProgramsFragmentSubcomponent extends AndroidInjector<PointProgramsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PointProgramsFragment> {
    }
  }
}
