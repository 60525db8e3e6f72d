package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.detail.BottomNewsDetailFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeBottomNewsDetailFragment(): the subcomponent that injects
 * one BottomNewsDetailFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease.BottomNewsDetailFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Keyed by the exact class. OtherNewsDetailFragment has its own entry, and a subclass of
   * BottomNewsDetailFragment would find no factory here.
   */
  @Binds
  @IntoMap
  @ClassKey(BottomNewsDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BottomNewsDetailFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface BottomNewsDetailFragmentSubcomponent extends AndroidInjector<BottomNewsDetailFragment> {
    /**
     * create() receives the fragment being injected, so the subcomponent can bind that instance.
     * One is made per injection call.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomNewsDetailFragment> {
    }
  }
}
