package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.content.content.ContentFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeContentFragment(): the subcomponent that injects one
 * ContentFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease.ContentFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease {
  /**
   * Private and abstract: never instantiated, only read for its bindings.
   */
  private AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * The key and the subcomponent must both name ContentFragment. ContentItemFragment is a separate
   * class with a separate entry, and neither covers the other.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContentFragmentSubcomponent extends AndroidInjector<ContentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentFragment> {
    }
  }
}
