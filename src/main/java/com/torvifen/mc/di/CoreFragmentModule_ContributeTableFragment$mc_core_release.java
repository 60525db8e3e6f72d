package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.table.TableFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeTableFragment(): the subcomponent that injects one
 * TableFragment, and its factory bound into the map in which DispatchingAndroidInjector looks up
 * the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeTableFragment$mc_core_release.TableFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeTableFragment$mc_core_release {
  /**
   * Never instantiated: the binding below is abstract.
   */
  private CoreFragmentModule_ContributeTableFragment$mc_core_release() {
  }

  /**
   * Keyed by the exact class. A subclass of TableFragment gets no injector, and Dagger rejects a
   * second binding under TableFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(TableFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TableFragmentSubcomponent.Factory builder);

  /**
   * Declares no modules, so the fragment's dependencies all come from the parent component.
   */
  @Subcomponent
  public interface TableFragmentSubcomponent extends AndroidInjector<TableFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<TableFragment> {
    }
  }
}
