package com.torvifen.mc.di;

import com.torvifen.mc.ui.productDetail.ProductDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeProductDetailFragment(): the subcomponent that
 * injects one ProductDetailFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeProductDetailFragment$mc_core_release.ProductDetailFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeProductDetailFragment$mc_core_release {
  /**
   * Never instantiated, because its only binding is abstract.
   */
  private CoreFragmentModule_ContributeProductDetailFragment$mc_core_release() {
  }

  /**
   * Looked up by the exact class. A subclass of ProductDetailFragment gets no injector, and Dagger
   * rejects a duplicate binding under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(ProductDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ProductDetailFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own: everything the fragment needs comes from the parent.
   */
  @Subcomponent
  public interface ProductDetailFragmentSubcomponent extends AndroidInjector<ProductDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProductDetailFragment> {
    }
  }
}
