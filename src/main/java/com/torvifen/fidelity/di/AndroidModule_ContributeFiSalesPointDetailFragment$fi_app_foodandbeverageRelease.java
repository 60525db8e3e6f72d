/*
 * Lets FiSalesPointDetailFragment be injected: looking up its class returns a factory that builds
 * one subcomponent per fragment instance and injects that instance.
 */
package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.salesPoints.detail.FiSalesPointDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeFiSalesPointDetailFragment(): the subcomponent that
 * injects one FiSalesPointDetailFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease.FiSalesPointDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(FiSalesPointDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      FiSalesPointDetailFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent lists no modules, so it only passes on bindings of the parent component.
   * Anything the fragment's injected members need must be bound there.
   */
  @Subcomponent
  public interface FiSalesPointDetailFragmentSubcomponent extends AndroidInjector<FiSalesPointDetailFragment> {
    /**
     * The factory's create method takes the fragment instance itself, which is then available for
     * binding inside the subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FiSalesPointDetailFragment> {
    }
  }
}
