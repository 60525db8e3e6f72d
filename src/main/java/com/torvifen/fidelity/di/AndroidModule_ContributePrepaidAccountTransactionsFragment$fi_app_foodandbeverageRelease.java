/*
 * Lets DaggerAppComponent inject PrepaidAccountTransactionsFragment: declaring the subcomponent in
 * @Module makes it a child of the installing component, which shares that parent's bindings, and
 * its Factory is placed in the class-keyed injector map.
 */
package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.credit.transaction.PrepaidAccountTransactionsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributePrepaidAccountTransactionsFragment(): the subcomponent
 * that injects one PrepaidAccountTransactionsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease.PrepaidAccountTransactionsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease {
  /**
   * Private so the module holds only declarations and is never instantiated.
   */
  private AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(PrepaidAccountTransactionsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidAccountTransactionsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrepaidAccountTransactionsFragmentSubcomponent extends AndroidInjector<PrepaidAccountTransactionsFragment> {
    /**
     * create(instance) comes from the parent interface, so nothing is declared here.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidAccountTransactionsFragment> {
    }
  }
}
