package com.torvifen.mc.di;

import com.torvifen.mc.ui.products.products.ProductsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeProductsFragment(): the subcomponent that injects one
 * ProductsFragment, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeProductsFragment$mc_core_release.ProductsFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeProductsFragment$mc_core_release {
  /**
   * Never instantiated: the binding below is abstract.
   */
  private CoreFragmentModule_ContributeProductsFragment$mc_core_release() {
  }

  /**
   * Keyed by the exact class. A subclass of ProductsFragment finds no factory, and Dagger rejects
   * a second binding under ProductsFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductsFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment gets only the parent component's bindings.
   */
  @Subcomponent
  public interface ProductsFragmentSubcomponent extends AndroidInjector<ProductsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductsFragment> {
    }
  }
}
