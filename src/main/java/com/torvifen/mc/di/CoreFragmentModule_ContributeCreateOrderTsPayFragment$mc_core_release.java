package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.tsPay.CreateOrderTsPayFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeCreateOrderTsPayFragment(): the subcomponent that
 * injects one CreateOrderTsPayFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release.CreateOrderTsPayFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release {
  private CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release() {
  }

  /**
   * Keyed on CreateOrderTsPayFragment's exact class. A subclass would need its own entry, since
   * the map lookup does not walk superclasses.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateOrderTsPayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateOrderTsPayFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CreateOrderTsPayFragmentSubcomponent extends AndroidInjector<CreateOrderTsPayFragment> {
    /**
     * create(fragment) binds the instance being injected, and the subcomponent has no other
     * inputs.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateOrderTsPayFragment> {
    }
  }
}
