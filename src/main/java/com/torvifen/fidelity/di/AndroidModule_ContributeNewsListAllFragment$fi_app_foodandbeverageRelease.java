package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.list.NewsListAllFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeNewsListAllFragment(): the subcomponent that injects one
 * NewsListAllFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease.NewsListAllFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * The three news list fragments are separate keys. A lookup never falls back from
   * NewsListAllFragment to another entry or a superclass.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsListAllFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsListAllFragmentSubcomponent.Factory builder);

  /**
   * Without modules, it takes every binding from the parent component.
   */
  @Subcomponent
  public interface NewsListAllFragmentSubcomponent extends AndroidInjector<NewsListAllFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsListAllFragment> {
    }
  }
}
