package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributePaymentTypeDialog(): the subcomponent that injects
 * one PaymentTypeDialog, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the dialog's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release.PaymentTypeDialogSubcomponent.class
)
public abstract class CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release {
  /**
   * Never instantiated: its only binding is abstract.
   */
  private CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release() {
  }

  /**
   * The key is the exact class. Injecting a subclass of PaymentTypeDialog finds no factory and
   * throws, and Dagger rejects a second binding here.
   */
  @Binds
  @IntoMap
  @ClassKey(PaymentTypeDialog.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PaymentTypeDialogSubcomponent.Factory builder);

  /**
   * Declares no modules, so the dialog sees only the parent component's bindings.
   */
  @Subcomponent
  public interface PaymentTypeDialogSubcomponent extends AndroidInjector<PaymentTypeDialog> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentTypeDialog> {
    }
  }
}
