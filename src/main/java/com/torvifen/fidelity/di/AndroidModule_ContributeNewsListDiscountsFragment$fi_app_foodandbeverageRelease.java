/*
 * Makes NewsListDiscountsFragment injectable: the key NewsListDiscountsFragment.class maps to this
 * subcomponent's factory, and only an instance of exactly that class matches it.
 */
package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.list.NewsListDiscountsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeNewsListDiscountsFragment(): the subcomponent that injects
 * one NewsListDiscountsFragment, and its factory bound into the map in which
 * DispatchingAndroidInjector looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease() {
  }

  @Binds
  @IntoMap
  @ClassKey(NewsListDiscountsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsListDiscountsFragmentSubcomponent.Factory builder);

  /**
   * Extending AndroidInjector gives the subcomponent its single inject method for the fragment.
   */
  @Subcomponent
  public interface NewsListDiscountsFragmentSubcomponent extends AndroidInjector<NewsListDiscountsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsListDiscountsFragment> {
    }
  }
}
