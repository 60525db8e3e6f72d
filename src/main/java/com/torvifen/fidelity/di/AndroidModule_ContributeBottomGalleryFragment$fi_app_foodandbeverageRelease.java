package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.gallery.BottomGalleryFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeBottomGalleryFragment(): the subcomponent that injects one
 * BottomGalleryFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease.BottomGalleryFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Lookup uses the exact runtime class. This entry covers BottomGalleryFragment only, not
   * OtherGalleryFragment or any subclass; each needs its own key.
   */
  @Binds
  @IntoMap
  @ClassKey(BottomGalleryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BottomGalleryFragmentSubcomponent.Factory builder);

  /**
   * A fresh subcomponent is built for every injection, and it holds no modules of its own.
   */
  @Subcomponent
  public interface BottomGalleryFragmentSubcomponent extends AndroidInjector<BottomGalleryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomGalleryFragment> {
    }
  }
}
