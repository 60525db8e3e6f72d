package com.torvifen.mc.di;

import com.torvifen.mc.ui.products.categories.CategoriesFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeCategoriesFragment(): the subcomponent that injects
 * one CategoriesFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCategoriesFragment$mc_core_release {
  private CoreFragmentModule_ContributeCategoriesFragment$mc_core_release() {
  }

  /**
   * The map entry is the subcomponent factory itself, filed under CategoriesFragment's class.
   */
  @Binds
  @IntoMap
  @ClassKey(CategoriesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoriesFragmentSubcomponent.Factory builder);

  /**
   * Unscoped and with no modules: it sees only the parent's bindings and is built anew for every
   * injection.
   */
  @Subcomponent
  public interface CategoriesFragmentSubcomponent extends AndroidInjector<CategoriesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoriesFragment> {
    }
  }
}
