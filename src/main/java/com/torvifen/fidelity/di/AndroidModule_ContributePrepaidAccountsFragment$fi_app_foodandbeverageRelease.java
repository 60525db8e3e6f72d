package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributePrepaidAccountsFragment(): the subcomponent that injects
 * one PrepaidAccountsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributePrepaidAccountsFragment$fi_app_foodandbeverageRelease.PrepaidAccountsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributePrepaidAccountsFragment$fi_app_foodandbeverageRelease {
  /**
   * The module is never instantiated.
   */
  private AndroidModule_ContributePrepaidAccountsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * The key is PrepaidAccountsFragment's exact class, matched against the injected instance's
   * runtime class; a duplicate key fails at build time.
   */
  @Binds
  @IntoMap
  @ClassKey(PrepaidAccountsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PrepaidAccountsFragmentSubcomponent.Factory builder);

  /**
   * Extends AndroidInjector so the generated implementation gets inject(PrepaidAccountsFragment);
   * it adds no modules.
   */
  @Subcomponent
  public interface PrepaidAccountsFragmentSubcomponent extends AndroidInjector<PrepaidAccountsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrepaidAccountsFragment> {
    }
  }
}
