package com.torvifen.mc.di;

import com.torvifen.mc.ui.profile.McProfileFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeMcProfileFragment(): the subcomponent that injects
 * one McProfileFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeMcProfileFragment$mc_core_release.McProfileFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeMcProfileFragment$mc_core_release {
  /**
   * Never instantiated, because the binding below is abstract.
   */
  private CoreFragmentModule_ContributeMcProfileFragment$mc_core_release() {
  }

  /**
   * Keyed by the exact class. Injecting a subclass of McProfileFragment throws for lack of a
   * factory, and Dagger rejects a duplicate of this key.
   */
  @Binds
  @IntoMap
  @ClassKey(McProfileFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      McProfileFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules of its own, so only the parent component's bindings reach the fragment.
   */
  @Subcomponent
  public interface McProfileFragmentSubcomponent extends AndroidInjector<McProfileFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<McProfileFragment> {
    }
  }
}
