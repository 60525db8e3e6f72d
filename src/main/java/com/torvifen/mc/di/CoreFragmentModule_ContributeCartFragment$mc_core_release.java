package com.torvifen.mc.di;

import com.torvifen.mc.ui.cart.CartFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeCartFragment(): the subcomponent that injects one
 * CartFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCartFragment$mc_core_release {
  private CoreFragmentModule_ContributeCartFragment$mc_core_release() {
  }

  /**
   * Puts the factory into the class-keyed map. DispatchingAndroidInjector finds it only for an
   * instance whose class is exactly CartFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(CartFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CartFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {
    /**
     * create(fragment) receives the instance to inject and builds a fresh subcomponent for it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CartFragment> {
    }
  }
}
