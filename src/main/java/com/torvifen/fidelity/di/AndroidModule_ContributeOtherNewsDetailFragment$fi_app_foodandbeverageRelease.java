package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.detail.OtherNewsDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeOtherNewsDetailFragment(): the subcomponent that injects
 * one OtherNewsDetailFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease.OtherNewsDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * A duplicate key for OtherNewsDetailFragment in this map makes Dagger fail the build, while a
   * missing one fails only when the fragment is injected.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherNewsDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherNewsDetailFragmentSubcomponent.Factory builder);

  /**
   * It sees only parent bindings, as it lists no modules.
   */
  @Subcomponent
  public interface OtherNewsDetailFragmentSubcomponent extends AndroidInjector<OtherNewsDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherNewsDetailFragment> {
    }
  }
}
