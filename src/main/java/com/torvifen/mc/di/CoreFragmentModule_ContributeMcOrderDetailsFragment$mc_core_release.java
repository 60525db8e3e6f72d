package com.torvifen.mc.di;

import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcOrderDetailsFragment(): the subcomponent that
 * injects one McOrderDetailsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release.McOrderDetailsFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release {
  private CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release() {
  }

  /**
   * Keyed on McOrderDetailsFragment only. McOrderStripeFragment and McOrderTsPayFragment have
   * separate entries.
   */
  @Binds
  @IntoMap
  @ClassKey(McOrderDetailsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McOrderDetailsFragmentSubcomponent.Factory builder);

  /**
   * Built anew for each injection. With no modules, McOrderDetailsFragment's dependencies must
   * come from the parent component.
   */
  @Subcomponent
  public interface McOrderDetailsFragmentSubcomponent extends AndroidInjector<McOrderDetailsFragment> {
    /**
     * create(fragment) gets the instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McOrderDetailsFragment> {
    }
  }
}
