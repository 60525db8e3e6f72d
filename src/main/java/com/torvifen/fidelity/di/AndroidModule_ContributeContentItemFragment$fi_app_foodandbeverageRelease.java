package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeContentItemFragment(): the subcomponent that injects one
 * ContentItemFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease.ContentItemFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Without this entry, injecting a ContentItemFragment throws IllegalArgumentException. The
   * ContentFragment entry does not cover it, since the lookup uses the exact class.
   */
  @Binds
  @IntoMap
  @ClassKey(ContentItemFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContentItemFragmentSubcomponent.Factory builder);

  /**
   * It has no modules of its own, so its bindings come from the parent component.
   */
  @Subcomponent
  public interface ContentItemFragmentSubcomponent extends AndroidInjector<ContentItemFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContentItemFragment> {
    }
  }
}
