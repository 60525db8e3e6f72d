package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.salesPoints.OtherSalesPointsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeOtherSalesPointsFragment(): the subcomponent that injects
 * one OtherSalesPointsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeOtherSalesPointsFragment$fi_app_foodandbeverageRelease.OtherSalesPointsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeOtherSalesPointsFragment$fi_app_foodandbeverageRelease {
  /**
   * Never instantiated; Dagger uses only the abstract bindings declared here.
   */
  private AndroidModule_ContributeOtherSalesPointsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Map entry keyed by OtherSalesPointsFragment.class; a second entry with that key fails the
   * build as a duplicate.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherSalesPointsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherSalesPointsFragmentSubcomponent.Factory builder);

  /**
   * No modules of its own, so injection resolves only parent bindings.
   */
  @Subcomponent
  public interface OtherSalesPointsFragmentSubcomponent extends AndroidInjector<OtherSalesPointsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherSalesPointsFragment> {
    }
  }
}
