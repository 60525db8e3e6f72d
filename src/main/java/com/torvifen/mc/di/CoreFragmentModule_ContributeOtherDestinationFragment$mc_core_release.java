package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeOtherDestinationFragment(): the subcomponent that
 * injects one OtherDestinationFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release.OtherDestinationFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release {
  /**
   * Never instantiated, since the binding below is abstract.
   */
  private CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release() {
  }

  /**
   * Keyed by the exact class. A subclass of OtherDestinationFragment gets no factory, and Dagger
   * rejects a duplicate binding under OtherDestinationFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(OtherDestinationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OtherDestinationFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so the fragment's dependencies must all come from the parent
   * component.
   */
  @Subcomponent
  public interface OtherDestinationFragmentSubcomponent extends AndroidInjector<OtherDestinationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<OtherDestinationFragment> {
    }
  }
}
