package com.torvifen.fidelity.di;

import com.torvifen.fidelity.ui.news.list.NewsListNewsFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Generated for AndroidModule.contributeNewsListNewsFragment(): the subcomponent that injects one
 * NewsListNewsFragment, and its factory bound into the map in which DispatchingAndroidInjector
 * looks up the fragment's class.
 */
@Module(
    subcomponents = AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease.NewsListNewsFragmentSubcomponent.class
)
public abstract class AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease {
  private AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease() {
  }

  /**
   * Removing this entry leaves NewsListNewsFragment without a factory, and injecting it then
   * throws IllegalArgumentException.
   */
  @Binds
  @IntoMap
  @ClassKey(NewsListNewsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewsListNewsFragmentSubcomponent.Factory builder);

  /**
   * It has no modules, so dependencies come from the parent, and a new instance is made per
   * injection.
   */
  @Subcomponent
  public interface NewsListNewsFragmentSubcomponent extends AndroidInjector<NewsListNewsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewsListNewsFragment> {
    }
  }
}
