package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.gallery.OtherGalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeOtherGalleryFragment(): the subcomponent that injects one
 * OtherGalleryFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeOtherGalleryFragment$fi_app_foodandbeverageRelease.OtherGalleryFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeOtherGalleryFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeOtherGalleryFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * This is separate from the BottomGalleryFragment entry: the lookup uses the exact runtime class
   * and never a shared base class.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherGalleryFragmentSubcomponent.Factory builder);

  /**
   * create() gets the fragment itself, and one subcomponent is made per injection.
   */
  @Subcomponent
  public interface OtherGalleryFragmentSubcomponent extends AndroidInjector<OtherGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherGalleryFragment> {
    }
  }
}
