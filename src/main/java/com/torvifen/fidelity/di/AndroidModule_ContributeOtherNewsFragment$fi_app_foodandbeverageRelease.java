package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.OtherNewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeOtherNewsFragment(): the subcomponent that injects one
 * OtherNewsFragment, and its factory bound into the map in which DispatchingAndroidInjector looks
 * up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeOtherNewsFragment$fi_app_foodandbeverageRelease.OtherNewsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeOtherNewsFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeOtherNewsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Keyed by OtherNewsFragment alone. BottomNewsFragment needs, and has, its own entry, since no
   * fallback to a superclass exists.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherNewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherNewsFragmentSubcomponent.Factory builder);

  /**
   * It is unscoped and built per injection, so nothing it creates outlives one call.
   */
  @Subcomponent
  public interface OtherNewsFragmentSubcomponent extends AndroidInjector<OtherNewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherNewsFragment> {
    }
  }
}
