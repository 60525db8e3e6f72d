package com.torvifen.mc.di;

import com.torvifen.mc.ui.createOrder.stripe.CreateOrderStripeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for CoreFragmentModule.contributeCreateOrderStripeFragment(): the subcomponent that
 * injects one CreateOrderStripeFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release.CreateOrderStripeFragmentSubcomponent.class
)
public abstract class CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release {
  private CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release() {
  }

  /**
   * Keyed on CreateOrderStripeFragment alone. CreateOrderTsPayFragment has its own key and module,
   * so the two checkout fragments never share a factory.
   */
  @Binds
  @IntoMap
  @ClassKey(CreateOrderStripeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CreateOrderStripeFragmentSubcomponent.Factory builder);

  /**
   * Built fresh for every CreateOrderStripeFragment injected. Being unscoped, it holds no scoped
   * state between instances.
   */
  @Subcomponent
  public interface CreateOrderStripeFragmentSubcomponent extends AndroidInjector<CreateOrderStripeFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CreateOrderStripeFragment> {
    }
  }
}
