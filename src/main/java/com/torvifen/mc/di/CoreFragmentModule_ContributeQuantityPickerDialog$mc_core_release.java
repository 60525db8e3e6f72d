package com.torvifen.mc.di;

import com.torvifen.mc.ui.productDetail.QuantityPickerDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeQuantityPickerDialog(): the subcomponent that injects
 * one QuantityPickerDialog, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release.QuantityPickerDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release {
  /**
   * Never instantiated, since its only binding is abstract.
   */
  private CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release() {
  }

  /**
   * The key is the exact class. Injecting a subclass of QuantityPickerDialog throws for lack of a
   * factory, and Dagger rejects a duplicate of this key.
   */
  @Binds
  @IntoMap
  @ClassKey(QuantityPickerDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QuantityPickerDialogSubcomponent.Factory builder);

  /**
   * Declares no modules of its own: the dialog draws only on the parent component.
   */
  @Subcomponent
  public interface QuantityPickerDialogSubcomponent extends AndroidInjector<QuantityPickerDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QuantityPickerDialog> {
    }
  }
}
