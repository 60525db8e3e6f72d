/*
 * Ties the BottomSalesPointsFragment class to a subcomponent factory, so that injecting an
 * instance of that class builds one subcomponent and fills that instance's injected members.
 */
package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.salesPoints.BottomSalesPointsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeBottomSalesPointsFragment(): the subcomponent that injects
 * one BottomSalesPointsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease.BottomSalesPointsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease {
  /**
   * The private constructor keeps the class from being instantiated, since Dagger reads only its
   * annotations and abstract methods.
   */
  private AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(BottomSalesPointsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BottomSalesPointsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BottomSalesPointsFragmentSubcomponent extends AndroidInjector<BottomSalesPointsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomSalesPointsFragment> {
    }
  }
}
