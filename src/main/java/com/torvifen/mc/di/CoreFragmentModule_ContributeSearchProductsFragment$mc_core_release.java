package com.torvifen.mc.di;

import com.torvifen.mc.ui.products.search.SearchProductsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeSearchProductsFragment(): the subcomponent that
 * injects one SearchProductsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release.SearchProductsFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release {
  /**
   * Never instantiated, because the binding below is abstract.
   */
  private CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release() {
  }

  /**
   * Keyed by the exact class. A subclass of SearchProductsFragment gets no injector, and Dagger
   * rejects a duplicate binding under SearchProductsFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SearchProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SearchProductsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own: the fragment's dependencies must all come from the parent.
   */
  @Subcomponent
  public interface SearchProductsFragmentSubcomponent extends AndroidInjector<SearchProductsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SearchProductsFragment> {
    }
  }
}
