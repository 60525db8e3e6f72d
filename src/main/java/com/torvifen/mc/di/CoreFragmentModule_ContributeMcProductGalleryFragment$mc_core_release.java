package com.torvifen.mc.di;

import com.torvifen.mc.ui.productDetail.gallery.McProductGalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcProductGalleryFragment(): the subcomponent that
 * injects one McProductGalleryFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release.McProductGalleryFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release {
  /**
   * Never instantiated: the module's only binding is abstract.
   */
  private CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release() {
  }

  /**
   * The key is the exact class. A subclass of McProductGalleryFragment finds no factory, and
   * Dagger rejects a second binding under McProductGalleryFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(McProductGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McProductGalleryFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules: the fragment's dependencies must all come from the parent component.
   */
  @Subcomponent
  public interface McProductGalleryFragmentSubcomponent extends AndroidInjector<McProductGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McProductGalleryFragment> {
    }
  }
}
