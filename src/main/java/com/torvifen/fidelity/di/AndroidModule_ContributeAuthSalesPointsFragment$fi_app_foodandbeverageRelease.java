package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.salesPoints.AuthSalesPointsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeAuthSalesPointsFragment(): the subcomponent that injects
 * one AuthSalesPointsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease.AuthSalesPointsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * ClassKey and the factory's type argument must name the same class. A mismatch still builds but
   * fails at injection, and a second AuthSalesPointsFragment key makes Dagger reject the map.
   */
  @Binds
  @IntoMap
  @ClassKey(AuthSalesPointsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      AuthSalesPointsFragmentSubcomponent.Factory builder);

  /**
   * It lists no modules, so only the parent's bindings reach the fragment.
   */
  @Subcomponent
  public interface AuthSalesPointsFragmentSubcomponent extends AndroidInjector<AuthSalesPointsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AuthSalesPointsFragment> {
    }
  }
}
