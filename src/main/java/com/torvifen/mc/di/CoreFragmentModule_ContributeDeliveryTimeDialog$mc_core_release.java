package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.deliveryTime.DeliveryTimeDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeDeliveryTimeDialog(): the subcomponent that injects
 * one DeliveryTimeDialog, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release.DeliveryTimeDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release {
  private CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release() {
  }

  /**
   * Duplicate keys fail the build, so DeliveryTimeDialog can be bound only once per component.
   */
  @Binds
  @IntoMap
  @ClassKey(DeliveryTimeDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeliveryTimeDialogSubcomponent.Factory builder);

  /**
   * Unscoped and with no modules: one subcomponent per injected dialog, seeing only the parent's
   * bindings.
   */
  @Subcomponent
  public interface DeliveryTimeDialogSubcomponent extends AndroidInjector<DeliveryTimeDialog> {
    /**
     * create(dialog) takes the dialog instance to inject.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryTimeDialog> {
    }
  }
}
