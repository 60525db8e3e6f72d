package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.BottomNewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeBottomNewsFragment(): the subcomponent that injects one
 * BottomNewsFragment, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease {
  /**
   * Private: the class is never instantiated, and only its annotations are read.
   */
  private AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * The entry is found through the fragment's own class, so removing it makes injecting a
   * BottomNewsFragment throw IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(BottomNewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BottomNewsFragmentSubcomponent.Factory builder);

  /**
   * It lists no modules, so all the fragment's dependencies come from the parent component.
   */
  @Subcomponent
  public interface BottomNewsFragmentSubcomponent extends AndroidInjector<BottomNewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BottomNewsFragment> {
    }
  }
}
