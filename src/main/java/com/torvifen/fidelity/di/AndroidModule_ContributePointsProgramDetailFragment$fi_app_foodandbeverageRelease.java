/*
 * Registers the injector factory for PointsProgramDetailFragment: the subcomponent listed in
 * @Module becomes a child of the installing component, and its Factory is exposed under the
 * fragment's class key.
 */
package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributePointsProgramDetailFragment(): the subcomponent that
 * injects one PointsProgramDetailFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease.PointsProgramDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease {
  /**
   * Never instantiated; Dagger reads this class only for its annotations.
   */
  private AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(PointsProgramDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PointsProgramDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PointsProgramDetailFragmentSubcomponent extends AndroidInjector<PointsProgramDetailFragment> {
    /**
     * No members are needed here, because create(instance) is inherited from
     * AndroidInjector.Factory.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PointsProgramDetailFragment> {
    }
  }
}
