package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeDeliveryDayDialog(): the subcomponent that injects
 * one DeliveryDayDialog, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release.DeliveryDayDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release {
  /**
   * Only the annotations matter, so this class is never created.
   */
  private CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release() {
  }

  /**
   * The return type AndroidInjector.Factory<?> is the map value type that
   * DispatchingAndroidInjector expects for every key.
   */
  @Binds
  @IntoMap
  @ClassKey(DeliveryDayDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DeliveryDayDialogSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so DeliveryDayDialog's dependencies must be bound in the parent.
   */
  @Subcomponent
  public interface DeliveryDayDialogSubcomponent extends AndroidInjector<DeliveryDayDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DeliveryDayDialog> {
    }
  }
}
