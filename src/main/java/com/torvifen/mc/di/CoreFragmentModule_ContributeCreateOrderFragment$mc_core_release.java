package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.CreateOrderFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeCreateOrderFragment(): the subcomponent that injects
 * one CreateOrderFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release.CreateOrderFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release {
  private CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release() {
  }

  /**
   * Duplicate map keys are a build error, so CreateOrderFragment can be contributed only once
   * across the modules of a component.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateOrderFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateOrderFragmentSubcomponent.Factory builder);

  /**
   * No modules: the subcomponent resolves CreateOrderFragment's injected fields from the parent
   * component alone.
   */
  @Subcomponent
  public interface CreateOrderFragmentSubcomponent extends AndroidInjector<CreateOrderFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateOrderFragment> {
    }
  }
}
