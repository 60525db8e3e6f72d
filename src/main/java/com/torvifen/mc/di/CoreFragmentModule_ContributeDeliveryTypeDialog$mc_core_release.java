package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.deliveryType.DeliveryTypeDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeDeliveryTypeDialog(): the subcomponent that injects
 * one DeliveryTypeDialog, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release.DeliveryTypeDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release {
  private CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release() {
  }

  /**
   * Without this entry, DispatchingAndroidInjector finds no factory for DeliveryTypeDialog, and
   * injecting it throws.
   */
  @Binds
  @IntoMap
  @ClassKey(DeliveryTypeDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeliveryTypeDialogSubcomponent.Factory builder);

  /**
   * Each injection builds a new subcomponent. It has no modules, so all bindings come from the
   * parent.
   */
  @Subcomponent
  public interface DeliveryTypeDialogSubcomponent extends AndroidInjector<DeliveryTypeDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryTypeDialog> {
    }
  }
}
