package com.torvifen.mc.di;

import com.torvifen.mc.ui.orders.McOrderTsPayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcOrderDetailsTsPayFragment(): the subcomponent that
 * injects one McOrderTsPayFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release.McOrderTsPayFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release {
  /**
   * Never instantiated: the binding below is abstract and needs no module instance.
   */
  private CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release() {
  }

  /**
   * Looked up by the fragment's exact class. A subclass gets no injector, and a duplicate key
   * under McOrderTsPayFragment is rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ClassKey(McOrderTsPayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McOrderTsPayFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules: the fragment's fields can draw only on the parent component.
   */
  @Subcomponent
  public interface McOrderTsPayFragmentSubcomponent extends AndroidInjector<McOrderTsPayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McOrderTsPayFragment> {
    }
  }
}
