/*
 * Builds the application's Dagger object graph and keeps it for as long as this component lives.
 * The constructor wires every binding once, in dependency order, starting from the Application
 * given to the Builder and from two module objects. Android objects reach the graph through
 * androidInjector(). It maps each activity, fragment, dialog and service class to a factory that
 * makes a small injector for that one object. Those injectors give each object the shared
 * ViewModelFactory and, for the activity and the fragments, a navigator and a nested dispatcher.
 * The ViewModelFactory holds a class-keyed map of view-model providers, backed by memoized
 * repositories over memoized local, preference, system and network sources.
 */
package com.torvifen.fidelity.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.google.gson.Gson;
import com.torvifen.fidelity.initializer.NavigatorInitializer;
import com.torvifen.fidelity.initializer.NotificationChannelInitializer;
import com.torvifen.fidelity.ui.application.App;
import com.torvifen.fidelity.ui.application.App_MembersInjector;
import com.torvifen.fidelity.ui.content.content.ContentFragment;
import com.torvifen.fidelity.ui.content.content.ContentViewModel;
import com.torvifen.fidelity.ui.content.content.ContentViewModel_Factory;
import com.torvifen.fidelity.ui.content.contentItem.ContentItemFragment;
import com.torvifen.fidelity.ui.content.contentItem.ContentItemViewModel;
import com.torvifen.fidelity.ui.content.contentItem.ContentItemViewModel_Factory;
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsFragment;
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsViewModel;
import com.torvifen.fidelity.ui.credit.prepaidAccounts.PrepaidAccountsViewModel_Factory;
import com.torvifen.fidelity.ui.credit.transaction.PrepaidAccountTransactionsFragment;
import com.torvifen.fidelity.ui.gallery.BottomGalleryFragment;
import com.torvifen.fidelity.ui.gallery.GalleryViewModel;
import com.torvifen.fidelity.ui.gallery.GalleryViewModel_Factory;
import com.torvifen.fidelity.ui.gallery.OtherGalleryFragment;
import com.torvifen.fidelity.ui.home.HomeContactDialog;
import com.torvifen.fidelity.ui.home.HomeFragment;
import com.torvifen.fidelity.ui.home.HomeViewModel;
import com.torvifen.fidelity.ui.home.HomeViewModel_Factory;
import com.torvifen.fidelity.ui.main.MainActivity;
import com.torvifen.fidelity.ui.main.MainFragment;
import com.torvifen.fidelity.ui.main.MainViewModel;
import com.torvifen.fidelity.ui.main.MainViewModel_Factory;
import com.torvifen.fidelity.ui.myId.MyIdFragment;
import com.torvifen.fidelity.ui.myId.MyIdViewModel;
import com.torvifen.fidelity.ui.myId.MyIdViewModel_Factory;
import com.torvifen.fidelity.ui.news.BottomNewsFragment;
import com.torvifen.fidelity.ui.news.NewsViewModel;
import com.torvifen.fidelity.ui.news.NewsViewModel_Factory;
import com.torvifen.fidelity.ui.news.OtherNewsFragment;
import com.torvifen.fidelity.ui.news.detail.BottomNewsDetailFragment;
import com.torvifen.fidelity.ui.news.detail.NewsDetailViewModel;
import com.torvifen.fidelity.ui.news.detail.NewsDetailViewModel_Factory;
import com.torvifen.fidelity.ui.news.detail.OtherNewsDetailFragment;
import com.torvifen.fidelity.ui.news.filter.NewsFilterDialog;
import com.torvifen.fidelity.ui.news.list.NewsListAllFragment;
import com.torvifen.fidelity.ui.news.list.NewsListDiscountsFragment;
import com.torvifen.fidelity.ui.news.list.NewsListNewsFragment;
import com.torvifen.fidelity.ui.other.FiOtherFragment;
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailFragment;
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailViewModel;
import com.torvifen.fidelity.ui.pointsProgram.detail.PointsProgramDetailViewModel_Factory;
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsFragment;
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsViewModel;
import com.torvifen.fidelity.ui.pointsProgram.list.PointProgramsViewModel_Factory;
import com.torvifen.fidelity.ui.salesPoints.AuthSalesPointsFragment;
import com.torvifen.fidelity.ui.salesPoints.BottomSalesPointsFragment;
import com.torvifen.fidelity.ui.salesPoints.OtherSalesPointsFragment;
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewModel;
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewModel_Factory;
import com.torvifen.fidelity.ui.salesPoints.detail.FiSalesPointDetailFragment;
import com.torvifen.mc.common.android.ViewModelFactory;
import com.torvifen.mc.common.android.ViewModelFactory_Factory;
import com.torvifen.mc.common.rxjava2.LocationSubject;
import com.torvifen.mc.common.rxjava2.LocationSubject_Factory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideContentsApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideFiCommunicationsApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideMcConfigurationApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideMcOrderApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideMcProfileApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideProductsApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideRefreshTokenApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreApiModule_Companion_ProvideSalesPointApi$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreFragmentModule_ContributeAddress2Dialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeCartFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeCategoriesFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeFeaturesDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeLoginFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeMcProfileFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeOptionsFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeProductDetailFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeProductsFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeRecoveryFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeSignUpFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeSplashFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeTableFragment$mc_core_release;
import com.torvifen.mc.di.CoreFragmentModule_ContributeWelcomeFragment$mc_core_release;
import com.torvifen.mc.di.CoreProviderModule;
import com.torvifen.mc.di.CoreProviderModule_ProvideApiRetrofitBuilderFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideAppDatabase$mc_core_releaseFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideCassaNovaOkHttpClientFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideGsonConverterFactoryFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideGsonFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideMcCallAdapterFactoryFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideNetworkFlipperPluginFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideRefreshTokenApiRetrofitBuilderFactory;
import com.torvifen.mc.di.CoreProviderModule_ProvideRefreshTokenOkHttpClientFactory;
import com.torvifen.mc.initializer.AppInitializer;
import com.torvifen.mc.initializer.BugsnagInitializer;
import com.torvifen.mc.initializer.CurrencySingletonInitializer;
import com.torvifen.mc.initializer.FlipperInitializer;
import com.torvifen.mc.initializer.JodaTimeInitializer;
import com.torvifen.mc.initializer.PlacesInitializer;
import com.torvifen.mc.initializer.StringsSingletonInitializer;
import com.torvifen.mc.initializer.TimberInitializer;
import com.torvifen.mc.navigator.INavigator;
import com.torvifen.mc.repository.fi.FiCommonRepository;
import com.torvifen.mc.repository.fi.FiCommonRepository_Factory;
import com.torvifen.mc.repository.fi.FiContentRepository;
import com.torvifen.mc.repository.fi.FiContentRepository_Factory;
import com.torvifen.mc.repository.fi.FiCreditRepository;
import com.torvifen.mc.repository.fi.FiCreditRepository_Factory;
import com.torvifen.mc.repository.fi.FiGalleryRepository;
import com.torvifen.mc.repository.fi.FiGalleryRepository_Factory;
import com.torvifen.mc.repository.fi.FiHomeRepository;
import com.torvifen.mc.repository.fi.FiHomeRepository_Factory;
import com.torvifen.mc.repository.fi.FiMyIdRepository;
import com.torvifen.mc.repository.fi.FiMyIdRepository_Factory;
import com.torvifen.mc.repository.fi.FiNewsRepository;
import com.torvifen.mc.repository.fi.FiNewsRepository_Factory;
import com.torvifen.mc.repository.fi.FiNotificationRepository;
import com.torvifen.mc.repository.fi.FiNotificationRepository_Factory;
import com.torvifen.mc.repository.fi.FiPointsProgramRepository;
import com.torvifen.mc.repository.fi.FiPointsProgramRepository_Factory;
import com.torvifen.mc.repository.fi.FiSalesPointsRepository;
import com.torvifen.mc.repository.fi.FiSalesPointsRepository_Factory;
import com.torvifen.mc.repository.mc.McAddressRepository;
import com.torvifen.mc.repository.mc.McAddressRepository_Factory;
import com.torvifen.mc.repository.mc.McAuthRepository;
import com.torvifen.mc.repository.mc.McAuthRepository_Factory;
import com.torvifen.mc.repository.mc.McCartRepository;
import com.torvifen.mc.repository.mc.McCartRepository_Factory;
import com.torvifen.mc.repository.mc.McCommonRepository;
import com.torvifen.mc.repository.mc.McCreateOrderRepository;
import com.torvifen.mc.repository.mc.McCreateOrderRepository_Factory;
import com.torvifen.mc.repository.mc.McMainRepository;
import com.torvifen.mc.repository.mc.McMainRepository_Factory;
import com.torvifen.mc.repository.mc.McOrderPayedRepository;
import com.torvifen.mc.repository.mc.McOrderPayedRepository_Factory;
import com.torvifen.mc.repository.mc.McOrderRepository;
import com.torvifen.mc.repository.mc.McOrderRepository_Factory;
import com.torvifen.mc.repository.mc.McOtherRepository;
import com.torvifen.mc.repository.mc.McOtherRepository_Factory;
import com.torvifen.mc.repository.mc.McProductsRepository;
import com.torvifen.mc.repository.mc.McProductsRepository_Factory;
import com.torvifen.mc.repository.mc.McProfileRepository;
import com.torvifen.mc.repository.mc.McProfileRepository_Factory;
import com.torvifen.mc.sources.local.CartLocalSource;
import com.torvifen.mc.sources.local.CartLocalSource_Factory;
import com.torvifen.mc.sources.local.ConfigurationLocalSource;
import com.torvifen.mc.sources.local.ConfigurationLocalSource_Factory;
import com.torvifen.mc.sources.local.ContentLocalSource;
import com.torvifen.mc.sources.local.ContentLocalSource_Factory;
import com.torvifen.mc.sources.local.LocalSource;
import com.torvifen.mc.sources.local.LocalSource_Factory;
import com.torvifen.mc.sources.local.PendingOrderPayedLocalSource;
import com.torvifen.mc.sources.local.PendingOrderPayedLocalSource_Factory;
import com.torvifen.mc.sources.local.ProductsLocalSource;
import com.torvifen.mc.sources.local.ProductsLocalSource_Factory;
import com.torvifen.mc.sources.local.VariationLocalSource;
import com.torvifen.mc.sources.local.VariationLocalSource_Factory;
import com.torvifen.mc.sources.local.database.AppDatabase;
import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource;
import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource_Factory;
import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource;
import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource_Factory;
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource;
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource_Factory;
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource;
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource_Factory;
import com.torvifen.mc.sources.network.fi.api.FiCommunicationsApi;
import com.torvifen.mc.sources.network.fi.api.FiConfigurationApi;
import com.torvifen.mc.sources.network.fi.api.FiGalleryApi;
import com.torvifen.mc.sources.network.fi.api.FiPointsProgramsApi;
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource;
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource_Factory;
import com.torvifen.mc.sources.network.mc.McConfigurationNetworkSource;
import com.torvifen.mc.sources.network.mc.McConfigurationNetworkSource_Factory;
import com.torvifen.mc.sources.network.mc.McContentsNetworkSource;
import com.torvifen.mc.sources.network.mc.McContentsNetworkSource_Factory;
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource;
import com.torvifen.mc.sources.network.mc.McProductsNetworkSource;
import com.torvifen.mc.sources.network.mc.McProductsNetworkSource_Factory;
import com.torvifen.mc.sources.network.mc.McProfileNetworkSource;
import com.torvifen.mc.sources.network.mc.McProfileNetworkSource_Factory;
import com.torvifen.mc.sources.network.mc.NetworkSource;
import com.torvifen.mc.sources.network.mc.NetworkSource_Factory;
import com.torvifen.mc.sources.network.mc.adapter.McCallAdapterFactory;
import com.torvifen.mc.sources.network.mc.api.AuthApi;
import com.torvifen.mc.sources.network.mc.api.ContentsApi;
import com.torvifen.mc.sources.network.mc.api.McConfigurationApi;
import com.torvifen.mc.sources.network.mc.api.McOrderApi;
import com.torvifen.mc.sources.network.mc.api.McProfileApi;
import com.torvifen.mc.sources.network.mc.api.ProductsApi;
import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi;
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory;
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory_Factory;
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor;
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor_Factory;
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource;
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource_Factory;
import com.torvifen.mc.sources.network.mp.api.MpConfigurationApi;
import com.torvifen.mc.sources.preferences.PreferencesSource;
import com.torvifen.mc.sources.preferences.PreferencesSource_Factory;
import com.torvifen.mc.sources.settings.ISettingsSource;
import com.torvifen.mc.sources.system.SystemSource;
import com.torvifen.mc.sources.system.SystemSource_Factory;
import com.torvifen.mc.ui.address.McAddressDialog;
import com.torvifen.mc.ui.address.McAddressViewModel;
import com.torvifen.mc.ui.address.McAddressViewModel_Factory;
import com.torvifen.mc.ui.auth.login.LoginFragment;
import com.torvifen.mc.ui.auth.login.LoginViewModel;
import com.torvifen.mc.ui.auth.login.LoginViewModel_Factory;
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment;
import com.torvifen.mc.ui.auth.recovery.RecoveryViewModel;
import com.torvifen.mc.ui.auth.recovery.RecoveryViewModel_Factory;
import com.torvifen.mc.ui.auth.signUp.SignUpFragment;
import com.torvifen.mc.ui.auth.signUp.SignUpViewModel;
import com.torvifen.mc.ui.auth.signUp.SignUpViewModel_Factory;
import com.torvifen.mc.ui.auth.splash.SplashFragment;
import com.torvifen.mc.ui.auth.splash.SplashViewModel;
import com.torvifen.mc.ui.auth.splash.SplashViewModel_Factory;
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment;
import com.torvifen.mc.ui.auth.welcome.WelcomeViewModel;
import com.torvifen.mc.ui.auth.welcome.WelcomeViewModel_Factory;
import com.torvifen.mc.ui.base.BaseActivity_MembersInjector;
import com.torvifen.mc.ui.base.BaseBottomSheetDialogFragment_MembersInjector;
import com.torvifen.mc.ui.base.BaseDialogFragment_MembersInjector;
import com.torvifen.mc.ui.base.BaseFragment_MembersInjector;
import com.torvifen.mc.ui.cart.CartFragment;
import com.torvifen.mc.ui.cart.CartViewModel;
import com.torvifen.mc.ui.cart.CartViewModel_Factory;
import com.torvifen.mc.ui.createOrder.CreateOrderFragment;
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel;
import com.torvifen.mc.ui.createOrder.CreateOrderViewModel_Factory;
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayDialog;
import com.torvifen.mc.ui.createOrder.deliveryTime.DeliveryTimeDialog;
import com.torvifen.mc.ui.createOrder.deliveryType.DeliveryTypeDialog;
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment;
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeDialog;
import com.torvifen.mc.ui.createOrder.stripe.CreateOrderStripeFragment;
import com.torvifen.mc.ui.createOrder.table.TableFragment;
import com.torvifen.mc.ui.createOrder.tsPay.CreateOrderTsPayFragment;
import com.torvifen.mc.ui.deleteAccount.DeleteAccountViewModel;
import com.torvifen.mc.ui.deleteAccount.DeleteAccountViewModel_Factory;
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment;
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment;
import com.torvifen.mc.ui.orderDetail.McOrderDetailsViewModel;
import com.torvifen.mc.ui.orderDetail.McOrderDetailsViewModel_Factory;
import com.torvifen.mc.ui.orders.McOrderStripeFragment;
import com.torvifen.mc.ui.orders.McOrderTsPayFragment;
import com.torvifen.mc.ui.orders.McOrdersFragment;
import com.torvifen.mc.ui.orders.McOrdersViewModel;
import com.torvifen.mc.ui.orders.McOrdersViewModel_Factory;
import com.torvifen.mc.ui.other.McOtherViewModel;
import com.torvifen.mc.ui.other.McOtherViewModel_Factory;
import com.torvifen.mc.ui.productDetail.ProductDetailFragment;
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel;
import com.torvifen.mc.ui.productDetail.ProductDetailViewModel_Factory;
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog;
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog;
import com.torvifen.mc.ui.productDetail.gallery.McProductGalleryFragment;
import com.torvifen.mc.ui.productDetail.option.OptionsFragment;
import com.torvifen.mc.ui.products.categories.CategoriesFragment;
import com.torvifen.mc.ui.products.categories.CategoriesViewModel;
import com.torvifen.mc.ui.products.categories.CategoriesViewModel_Factory;
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog;
import com.torvifen.mc.ui.products.products.ProductsFragment;
import com.torvifen.mc.ui.products.products.ProductsViewModel;
import com.torvifen.mc.ui.products.products.ProductsViewModel_Factory;
import com.torvifen.mc.ui.products.search.SearchProductsFragment;
import com.torvifen.mc.ui.products.search.SearchProductsViewModel;
import com.torvifen.mc.ui.products.search.SearchProductsViewModel_Factory;
import com.torvifen.mc.ui.profile.McProfileFragment;
import com.torvifen.mc.ui.profile.McProfileViewModel;
import com.torvifen.mc.ui.profile.McProfileViewModel_Factory;
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailViewModel;
import com.torvifen.mc.ui.salesPointDetail.McSalesPointDetailViewModel_Factory;
import com.torvifen.mc.ui.service.McFirebaseMessagingService;
import com.torvifen.mc.ui.service.McFirebaseMessagingService_MembersInjector;
import com.torvifen.mc.ui.stripe.StripeViewModel;
import com.torvifen.mc.ui.stripe.StripeViewModel_Factory;
import com.torvifen.mc.ui.tsPay.TsPayViewModel;
import com.torvifen.mc.ui.tsPay.TsPayViewModel_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Silences the warnings that come from the raw (Provider) casts in the two class-keyed maps and
 * from the raw Set handed to AppInitializer in inject(App). Each cast only widens a provider of a
 * concrete view model or injector factory to the map's value type. One component is made per
 * Builder.build() call, and every memoized binding below lives as long as that instance.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // Kept as a field because per-object injectors use it after construction. They build their
  // navigator providers from it, and the messaging-service injector calls its notification binding
  // through it. CoreProviderModule is used only inside the constructor, so it is not stored.
  public final ProviderModule providerModule;

  // First of 58 fields, running through the messaging-service one, that each hold a provider of an
  // injector factory for exactly one Android class. The constructor assigns them before any other
  // binding. In the code shown, only androidInjector() reads them, keying each by its class.
  public Provider<AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease.MainActivitySubcomponent.Factory> mainActivitySubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease.AuthSalesPointsFragmentSubcomponent.Factory> authSalesPointsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeOtherSalesPointsFragment$fi_app_foodandbeverageRelease.OtherSalesPointsFragmentSubcomponent.Factory> otherSalesPointsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease.BottomSalesPointsFragmentSubcomponent.Factory> bottomSalesPointsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease.MainFragmentSubcomponent.Factory> mainFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease.HomeContactDialogSubcomponent.Factory> homeContactDialogSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease.HomeFragmentSubcomponent.Factory> homeFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease.FiOtherFragmentSubcomponent.Factory> fiOtherFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease.FiSalesPointDetailFragmentSubcomponent.Factory> fiSalesPointDetailFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeOtherGalleryFragment$fi_app_foodandbeverageRelease.OtherGalleryFragmentSubcomponent.Factory> otherGalleryFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease.BottomGalleryFragmentSubcomponent.Factory> bottomGalleryFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeOtherNewsFragment$fi_app_foodandbeverageRelease.OtherNewsFragmentSubcomponent.Factory> otherNewsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.Factory> bottomNewsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease.NewsListNewsFragmentSubcomponent.Factory> newsListNewsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.Factory> newsListDiscountsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease.NewsListAllFragmentSubcomponent.Factory> newsListAllFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease.NewsFilterDialogSubcomponent.Factory> newsFilterDialogSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeMyIdFragment$fi_app_foodandbeverageRelease.MyIdFragmentSubcomponent.Factory> myIdFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease.OtherNewsDetailFragmentSubcomponent.Factory> otherNewsDetailFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease.BottomNewsDetailFragmentSubcomponent.Factory> bottomNewsDetailFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributePrepaidAccountsFragment$fi_app_foodandbeverageRelease.PrepaidAccountsFragmentSubcomponent.Factory> prepaidAccountsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease.PrepaidAccountTransactionsFragmentSubcomponent.Factory> prepaidAccountTransactionsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease.ContentFragmentSubcomponent.Factory> contentFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease.ContentItemFragmentSubcomponent.Factory> contentItemFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease.PointProgramsFragmentSubcomponent.Factory> pointProgramsFragmentSubcomponentFactoryProvider;

  public Provider<AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease.PointsProgramDetailFragmentSubcomponent.Factory> pointsProgramDetailFragmentSubcomponentFactoryProvider;

  // Fields from here to the messaging-service one use the CoreFragmentModule factory types. The
  // fields above use the AndroidModule ones. Both groups go into the same dispatcher map, so there
  // is no lookup difference between them.
  public Provider<CoreFragmentModule_ContributeSplashFragment$mc_core_release.SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeWelcomeFragment$mc_core_release.WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeSignUpFragment$mc_core_release.SignUpFragmentSubcomponent.Factory> signUpFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeLoginFragment$mc_core_release.LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeRecoveryFragment$mc_core_release.RecoveryFragmentSubcomponent.Factory> recoveryFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent.Factory> categoriesFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release.SearchProductsFragmentSubcomponent.Factory> searchProductsFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeProductsFragment$mc_core_release.ProductsFragmentSubcomponent.Factory> productsFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeProductDetailFragment$mc_core_release.ProductDetailFragmentSubcomponent.Factory> productDetailFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeFeaturesDialog$mc_core_release.FeaturesDialogSubcomponent.Factory> featuresDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeOptionsFragment$mc_core_release.OptionsFragmentSubcomponent.Factory> optionsFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release.QuantityPickerDialogSubcomponent.Factory> quantityPickerDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent.Factory> cartFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release.CreateOrderFragmentSubcomponent.Factory> createOrderFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release.DeliveryTypeDialogSubcomponent.Factory> deliveryTypeDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release.DeliveryDayDialogSubcomponent.Factory> deliveryDayDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release.DeliveryTimeDialogSubcomponent.Factory> deliveryTimeDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release.PaymentTypeDialogSubcomponent.Factory> paymentTypeDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcProfileFragment$mc_core_release.McProfileFragmentSubcomponent.Factory> mcProfileFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release.McOrdersFragmentSubcomponent.Factory> mcOrdersFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release.CreateOrderTsPayFragmentSubcomponent.Factory> createOrderTsPayFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release.CreateOrderStripeFragmentSubcomponent.Factory> createOrderStripeFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release.McOrderDetailsFragmentSubcomponent.Factory> mcOrderDetailsFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release.OtherDestinationFragmentSubcomponent.Factory> otherDestinationFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeTableFragment$mc_core_release.TableFragmentSubcomponent.Factory> tableFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release.McOrderStripeFragmentSubcomponent.Factory> mcOrderStripeFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release.McOrderTsPayFragmentSubcomponent.Factory> mcOrderTsPayFragmentSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release.McProductGalleryFragmentSubcomponent.Factory> mcProductGalleryFragmentSubcomponentFactoryProvider;

  // Declared with the CoreFragmentModule_ContributeAddress2Dialog factory type but keyed by
  // McAddressDialog.class in androidInjector(). The map key, not the field name, decides which
  // object it serves.
  public Provider<CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent.Factory> mcAddressDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release.ChangeSalesPointDialogSubcomponent.Factory> changeSalesPointDialogSubcomponentFactoryProvider;

  public Provider<CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release.McDeleteAccountFragmentSubcomponent.Factory> mcDeleteAccountFragmentSubcomponentFactoryProvider;

  // The only injector factory for a service rather than a screen class. Its injector sets a
  // notification repository instead of a view-model factory and navigator.
  public Provider<CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release.McFirebaseMessagingServiceSubcomponent.Factory> mcFirebaseMessagingServiceSubcomponentFactoryProvider;

  // Wrapped in SingleCheck, so after the first get() the same settings source is reused. Its
  // readers include the configuration local source, the order network source, the HTTP
  // interceptor, several repositories and three startup initializers.
  public Provider<ISettingsSource> settingsSourceProvider;

  // DoubleCheck keeps one plugin per component. The refresh-token client, the main API client and
  // FlipperInitializer all receive that same instance.
  public Provider<NetworkFlipperPlugin> networkFlipperPluginProvider;

  // InstanceFactory hands back the Application given to the Builder on every get(). It never
  // builds a new Application, so everything that needs a context shares that one object.
  public Provider<Application> applicationProvider;

  // DoubleCheck keeps exactly one database per component. The six table-level local sources and
  // CurrencySingletonInitializer all read this instance, so data written through one source is
  // visible through the others.
  public Provider<AppDatabase> provideAppDatabase$mc_core_releaseProvider;

  public Provider<ConfigurationLocalSource> configurationLocalSourceProvider;

  public Provider<CartLocalSource> cartLocalSourceProvider;

  public Provider<ProductsLocalSource> productsLocalSourceProvider;

  public Provider<VariationLocalSource> variationLocalSourceProvider;

  public Provider<ContentLocalSource> contentLocalSourceProvider;

  public Provider<PendingOrderPayedLocalSource> pendingOrderPayedLocalSourceProvider;

  // Aggregate of the six local sources. It is memoized, so repositories that take it share one
  // aggregate and, through it, one set of sources.
  public Provider<LocalSource> localSourceProvider;

  // Left unscoped, so every get() builds a new LocationSubject from the Application. Its only
  // consumer is the memoized sales-points repository, so in the graph shown a subject is created
  // when that repository is built.
  public Provider<LocationSubject> locationSubjectProvider;

  public Provider<PreferencesSource> preferencesSourceProvider;

  public Provider<SystemSource> systemSourceProvider;

  // Client built from the Flipper plugin alone, without HttpClientInterceptor. It backs the
  // refresh-token Retrofit and therefore the token API that the interceptor itself calls.
  public Provider<OkHttpClient> provideRefreshTokenOkHttpClientProvider;

  // Unscoped, so each get() asks CoreProviderModule again. The call adapter factory, the Gson
  // converter factory and the string converter factory may each hold a different Gson instance.
  public Provider<Gson> provideGsonProvider;

  public Provider<McCallAdapterFactory> provideMcCallAdapterFactoryProvider;

  public Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  // Unscoped factory taking Gson. Each Retrofit builder that is built gets its own string
  // converter instance.
  public Provider<GsonStringConverterFactory> gsonStringConverterFactoryProvider;

  // Unscoped binding from ProviderModule. Both Retrofit builders take the base URL from this same
  // provider, so both stacks talk to the same host.
  public Provider<String> provideBaserUrlProvider;

  // Retrofit used only for the refresh-token API. It is kept apart from the main API Retrofit so
  // that the token call does not pass through the interceptor that depends on it.
  public Provider<Retrofit> provideRefreshTokenApiRetrofitBuilderProvider;

  // DoubleCheck: a single RefreshTokenApi per component, shared by every HttpClientInterceptor
  // that gets built.
  public Provider<RefreshTokenApi> provideRefreshTokenApi$mc_core_releaseProvider;

  // Unscoped: each get() builds a new interceptor from the preferences source, the system source,
  // the refresh-token API and the settings source.
  public Provider<HttpClientInterceptor> httpClientInterceptorProvider;

  // Main API client built from the Application, an interceptor and the Flipper plugin. SingleCheck
  // memoizes it, so the interceptor is normally fetched once, when this client is first built.
  public Provider<OkHttpClient> provideCassaNovaOkHttpClientProvider;

  // Retrofit shared by the eleven API providers below. Every call they make goes through the main
  // client and its interceptor.
  public Provider<Retrofit> provideApiRetrofitBuilderProvider;

  public Provider<AuthApi> provideAuthApi$mc_core_releaseProvider;

  public Provider<McAuthNetworkSource> mcAuthNetworkSourceProvider;

  public Provider<FiConfigurationApi> provideConfigurationApi$mc_core_releaseProvider;

  public Provider<FiConfigurationNetworkSource> fiConfigurationNetworkSourceProvider;

  public Provider<ProductsApi> provideProductsApi$mc_core_releaseProvider;

  public Provider<McProductsNetworkSource> mcProductsNetworkSourceProvider;

  public Provider<MpConfigurationApi> provideSalesPointApi$mc_core_releaseProvider;

  public Provider<MpConfigurationNetworkSource> mpConfigurationNetworkSourceProvider;

  public Provider<ContentsApi> provideContentsApi$mc_core_releaseProvider;

  public Provider<McContentsNetworkSource> mcContentsNetworkSourceProvider;

  public Provider<McProfileApi> provideMcProfileApi$mc_core_releaseProvider;

  public Provider<McProfileNetworkSource> mcProfileNetworkSourceProvider;

  public Provider<McOrderApi> provideMcOrderApi$mc_core_releaseProvider;

  public Provider<FiOrderNetworkSource> fiOrderNetworkSourceProvider;

  // Typed as McOrderNetworkSource but supplied by ProviderModule from the FiOrderNetworkSource
  // binding. Consumers that ask for the McOrderNetworkSource type get whatever that module method
  // returns.
  public Provider<McOrderNetworkSource> provideOrderSourceProvider;

  public Provider<McConfigurationApi> provideMcConfigurationApi$mc_core_releaseProvider;

  public Provider<McConfigurationNetworkSource> mcConfigurationNetworkSourceProvider;

  public Provider<FiGalleryApi> provideFiGalleryApi$mc_core_releaseProvider;

  public Provider<FiCommunicationsApi> provideFiCommunicationsApi$mc_core_releaseProvider;

  public Provider<FiOtherNetworkSource> fiOtherNetworkSourceProvider;

  public Provider<FiPointsProgramsApi> provideFiPointsProgramsApi$mc_core_releaseProvider;

  public Provider<FiPointsProgramsNetworkSource> fiPointsProgramsNetworkSourceProvider;

  // Aggregate of the ten network sources. Repositories reach the network only through this one
  // memoized object.
  public Provider<NetworkSource> networkSourceProvider;

  public Provider<FiCommonRepository> fiCommonRepositoryProvider;

  // Typed as McCommonRepository and resolved through ProviderModule from the memoized
  // FiCommonRepository. The module method runs on each get(), but its argument is always the same
  // FiCommonRepository.
  public Provider<McCommonRepository> provideCommonRepositoryProvider;

  public Provider<FiSalesPointsRepository> fiSalesPointsRepositoryProvider;

  // View-model providers like this one are plain factories. Each get() builds a new view model
  // around a memoized repository.
  public Provider<SalesPointsViewModel> salesPointsViewModelProvider;

  public Provider<FiGalleryRepository> fiGalleryRepositoryProvider;

  public Provider<GalleryViewModel> galleryViewModelProvider;

  public Provider<FiNewsRepository> fiNewsRepositoryProvider;

  public Provider<NewsViewModel> newsViewModelProvider;

  public Provider<FiMyIdRepository> fiMyIdRepositoryProvider;

  public Provider<MyIdViewModel> myIdViewModelProvider;

  public Provider<NewsDetailViewModel> newsDetailViewModelProvider;

  public Provider<FiCreditRepository> fiCreditRepositoryProvider;

  public Provider<PrepaidAccountsViewModel> prepaidAccountsViewModelProvider;

  public Provider<FiHomeRepository> fiHomeRepositoryProvider;

  public Provider<HomeViewModel> homeViewModelProvider;

  public Provider<FiContentRepository> fiContentRepositoryProvider;

  public Provider<ContentViewModel> contentViewModelProvider;

  public Provider<ContentItemViewModel> contentItemViewModelProvider;

  public Provider<FiPointsProgramRepository> fiPointsProgramRepositoryProvider;

  public Provider<PointProgramsViewModel> pointProgramsViewModelProvider;

  public Provider<PointsProgramDetailViewModel> pointsProgramDetailViewModelProvider;

  public Provider<McMainRepository> mcMainRepositoryProvider;

  public Provider<MainViewModel> mainViewModelProvider;

  public Provider<McAuthRepository> mcAuthRepositoryProvider;

  public Provider<SplashViewModel> splashViewModelProvider;

  public Provider<WelcomeViewModel> welcomeViewModelProvider;

  public Provider<SignUpViewModel> signUpViewModelProvider;

  public Provider<LoginViewModel> loginViewModelProvider;

  public Provider<RecoveryViewModel> recoveryViewModelProvider;

  public Provider<McProductsRepository> mcProductsRepositoryProvider;

  public Provider<CategoriesViewModel> categoriesViewModelProvider;

  public Provider<SearchProductsViewModel> searchProductsViewModelProvider;

  public Provider<ProductsViewModel> productsViewModelProvider;

  public Provider<ProductDetailViewModel> productDetailViewModelProvider;

  public Provider<McCartRepository> mcCartRepositoryProvider;

  public Provider<CartViewModel> cartViewModelProvider;

  public Provider<McCreateOrderRepository> mcCreateOrderRepositoryProvider;

  public Provider<CreateOrderViewModel> createOrderViewModelProvider;

  public Provider<McOtherRepository> mcOtherRepositoryProvider;

  public Provider<McOtherViewModel> mcOtherViewModelProvider;

  public Provider<McProfileRepository> mcProfileRepositoryProvider;

  public Provider<McProfileViewModel> mcProfileViewModelProvider;

  public Provider<McOrderRepository> mcOrderRepositoryProvider;

  public Provider<McOrderPayedRepository> mcOrderPayedRepositoryProvider;

  public Provider<McOrdersViewModel> mcOrdersViewModelProvider;

  public Provider<TsPayViewModel> tsPayViewModelProvider;

  public Provider<StripeViewModel> stripeViewModelProvider;

  public Provider<McOrderDetailsViewModel> mcOrderDetailsViewModelProvider;

  public Provider<McAddressRepository> mcAddressRepositoryProvider;

  public Provider<McAddressViewModel> mcAddressViewModelProvider;

  public Provider<McSalesPointDetailViewModel> mcSalesPointDetailViewModelProvider;

  public Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

  // Class-keyed map of the 32 view-model providers. It is the only input of the ViewModelFactory.
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // DoubleCheck, so the activity, every fragment and every dialog receive the same
  // ViewModelFactory and therefore the same provider map.
  public Provider<ViewModelFactory> viewModelFactoryProvider;

  // Built last, after the view-model map. In the code shown, only the messaging-service injector
  // reads it.
  public Provider<FiNotificationRepository> fiNotificationRepositoryProvider;

  // The last parameter is unused; callers pass null.
  public DaggerAppComponent(ProviderModule providerModuleParam,
      CoreProviderModule coreProviderModuleParam, Application application,
      MainActivitySubcomponentFactoryProvider marker) {
    // Assigned before anything else. The inner injector classes read it through
    // DaggerAppComponent.this, though only when they are created later.
    this.providerModule = providerModuleParam;
    // The 58 injector-factory providers each receive this component. Nothing later in the
    // constructor takes them as input, so their place at the top does not affect the rest of the
    // wiring.
    this.mainActivitySubcomponentFactoryProvider = new MainActivitySubcomponentFactoryProvider(this);
    this.authSalesPointsFragmentSubcomponentFactoryProvider = new AuthSalesPointsFragmentSubcomponentFactoryProvider(this);
    this.otherSalesPointsFragmentSubcomponentFactoryProvider = new OtherSalesPointsFragmentSubcomponentFactoryProvider(this);
    this.bottomSalesPointsFragmentSubcomponentFactoryProvider = new BottomSalesPointsFragmentSubcomponentFactoryProvider(this);
    this.mainFragmentSubcomponentFactoryProvider = new MainFragmentSubcomponentFactoryProvider(this);
    this.homeContactDialogSubcomponentFactoryProvider = new HomeContactDialogSubcomponentFactoryProvider(this);
    this.homeFragmentSubcomponentFactoryProvider = new HomeFragmentSubcomponentFactoryProvider(this);
    this.fiOtherFragmentSubcomponentFactoryProvider = new FiOtherFragmentSubcomponentFactoryProvider(this);
    this.fiSalesPointDetailFragmentSubcomponentFactoryProvider = new FiSalesPointDetailFragmentSubcomponentFactoryProvider(this);
    this.otherGalleryFragmentSubcomponentFactoryProvider = new OtherGalleryFragmentSubcomponentFactoryProvider(this);
    this.bottomGalleryFragmentSubcomponentFactoryProvider = new BottomGalleryFragmentSubcomponentFactoryProvider(this);
    this.otherNewsFragmentSubcomponentFactoryProvider = new OtherNewsFragmentSubcomponentFactoryProvider(this);
    this.bottomNewsFragmentSubcomponentFactoryProvider = new BottomNewsFragmentSubcomponentFactoryProvider(this);
    this.newsListNewsFragmentSubcomponentFactoryProvider = new NewsListNewsFragmentSubcomponentFactoryProvider(this);
    this.newsListDiscountsFragmentSubcomponentFactoryProvider = new NewsListDiscountsFragmentSubcomponentFactoryProvider(this);
    this.newsListAllFragmentSubcomponentFactoryProvider = new NewsListAllFragmentSubcomponentFactoryProvider(this);
    this.newsFilterDialogSubcomponentFactoryProvider = new NewsFilterDialogSubcomponentFactoryProvider(this);
    this.myIdFragmentSubcomponentFactoryProvider = new MyIdFragmentSubcomponentFactoryProvider(this);
    this.otherNewsDetailFragmentSubcomponentFactoryProvider = new OtherNewsDetailFragmentSubcomponentFactoryProvider(this);
    this.bottomNewsDetailFragmentSubcomponentFactoryProvider = new BottomNewsDetailFragmentSubcomponentFactoryProvider(this);
    this.prepaidAccountsFragmentSubcomponentFactoryProvider = new PrepaidAccountsFragmentSubcomponentFactoryProvider(this);
    this.prepaidAccountTransactionsFragmentSubcomponentFactoryProvider = new PrepaidAccountTransactionsFragmentSubcomponentFactoryProvider(this);
    this.contentFragmentSubcomponentFactoryProvider = new ContentFragmentSubcomponentFactoryProvider(this);
    this.contentItemFragmentSubcomponentFactoryProvider = new ContentItemFragmentSubcomponentFactoryProvider(this);
    this.pointProgramsFragmentSubcomponentFactoryProvider = new PointProgramsFragmentSubcomponentFactoryProvider(this);
    this.pointsProgramDetailFragmentSubcomponentFactoryProvider = new PointsProgramDetailFragmentSubcomponentFactoryProvider(this);
    // From here the factory providers cover the classes bound through CoreFragmentModule. They are
    // set the same way as the ones above.
    this.splashFragmentSubcomponentFactoryProvider = new SplashFragmentSubcomponentFactoryProvider(this);
    this.welcomeFragmentSubcomponentFactoryProvider = new WelcomeFragmentSubcomponentFactoryProvider(this);
    this.signUpFragmentSubcomponentFactoryProvider = new SignUpFragmentSubcomponentFactoryProvider(this);
    this.loginFragmentSubcomponentFactoryProvider = new LoginFragmentSubcomponentFactoryProvider(this);
    this.recoveryFragmentSubcomponentFactoryProvider = new RecoveryFragmentSubcomponentFactoryProvider(this);
    this.categoriesFragmentSubcomponentFactoryProvider = new CategoriesFragmentSubcomponentFactoryProvider(this);
    this.searchProductsFragmentSubcomponentFactoryProvider = new SearchProductsFragmentSubcomponentFactoryProvider(this);
    this.productsFragmentSubcomponentFactoryProvider = new ProductsFragmentSubcomponentFactoryProvider(this);
    this.productDetailFragmentSubcomponentFactoryProvider = new ProductDetailFragmentSubcomponentFactoryProvider(this);
    this.featuresDialogSubcomponentFactoryProvider = new FeaturesDialogSubcomponentFactoryProvider(this);
    this.optionsFragmentSubcomponentFactoryProvider = new OptionsFragmentSubcomponentFactoryProvider(this);
    this.quantityPickerDialogSubcomponentFactoryProvider = new QuantityPickerDialogSubcomponentFactoryProvider(this);
    this.cartFragmentSubcomponentFactoryProvider = new CartFragmentSubcomponentFactoryProvider(this);
    this.createOrderFragmentSubcomponentFactoryProvider = new CreateOrderFragmentSubcomponentFactoryProvider(this);
    this.deliveryTypeDialogSubcomponentFactoryProvider = new DeliveryTypeDialogSubcomponentFactoryProvider(this);
    this.deliveryDayDialogSubcomponentFactoryProvider = new DeliveryDayDialogSubcomponentFactoryProvider(this);
    this.deliveryTimeDialogSubcomponentFactoryProvider = new DeliveryTimeDialogSubcomponentFactoryProvider(this);
    this.paymentTypeDialogSubcomponentFactoryProvider = new PaymentTypeDialogSubcomponentFactoryProvider(this);
    this.mcProfileFragmentSubcomponentFactoryProvider = new McProfileFragmentSubcomponentFactoryProvider(this);
    this.mcOrdersFragmentSubcomponentFactoryProvider = new McOrdersFragmentSubcomponentFactoryProvider(this);
    this.createOrderTsPayFragmentSubcomponentFactoryProvider = new CreateOrderTsPayFragmentSubcomponentFactoryProvider(this);
    this.createOrderStripeFragmentSubcomponentFactoryProvider = new CreateOrderStripeFragmentSubcomponentFactoryProvider(this);
    this.mcOrderDetailsFragmentSubcomponentFactoryProvider = new McOrderDetailsFragmentSubcomponentFactoryProvider(this);
    this.otherDestinationFragmentSubcomponentFactoryProvider = new OtherDestinationFragmentSubcomponentFactoryProvider(this);
    this.tableFragmentSubcomponentFactoryProvider = new TableFragmentSubcomponentFactoryProvider(this);
    this.mcOrderStripeFragmentSubcomponentFactoryProvider = new McOrderStripeFragmentSubcomponentFactoryProvider(this);
    this.mcOrderTsPayFragmentSubcomponentFactoryProvider = new McOrderTsPayFragmentSubcomponentFactoryProvider(this);
    this.mcProductGalleryFragmentSubcomponentFactoryProvider = new McProductGalleryFragmentSubcomponentFactoryProvider(this);
    this.mcAddressDialogSubcomponentFactoryProvider = new McAddressDialogSubcomponentFactoryProvider(this);
    this.changeSalesPointDialogSubcomponentFactoryProvider = new ChangeSalesPointDialogSubcomponentFactoryProvider(this);
    this.mcDeleteAccountFragmentSubcomponentFactoryProvider = new McDeleteAccountFragmentSubcomponentFactoryProvider(this);
    // Last injector-factory provider, for the messaging service. The notification repository it
    // will need is assigned at the very end of the constructor, which is enough because that
    // repository is only read inside inject().
    this.mcFirebaseMessagingServiceSubcomponentFactoryProvider = new McFirebaseMessagingServiceSubcomponentFactoryProvider(this);
    // Each create() call below captures the provider objects passed to it, not their later values.
    // Each field must therefore be assigned before any line that passes it; moving a line above
    // the field it uses would hand the factory a null provider. Settings come first because many
    // later bindings take them.
    this.settingsSourceProvider =
        SingleCheck.provider(ProviderModule_ProvideSettingsSourceFactory.create(providerModuleParam));
    // Set before both OkHttp client providers, which take it as an argument.
    this.networkFlipperPluginProvider =
        DoubleCheck.provider(CoreProviderModule_ProvideNetworkFlipperPluginFactory.create(coreProviderModuleParam));
    // Wraps the builder's Application. The database, the system and preference sources,
    // LocationSubject, the main client and two repositories take it, so it has to precede all of
    // them.
    this.applicationProvider = InstanceFactory.create(application);
    // Needs applicationProvider from the line above, and the six table sources below need this
    // provider, so its position between them is fixed.
    this.provideAppDatabase$mc_core_releaseProvider =
        DoubleCheck.provider(CoreProviderModule_ProvideAppDatabase$mc_core_releaseFactory.create(coreProviderModuleParam, applicationProvider));
    // The one local source that also takes settings, so it must follow both the database and the
    // settings provider.
    this.configurationLocalSourceProvider =
        SingleCheck.provider(ConfigurationLocalSource_Factory.create(provideAppDatabase$mc_core_releaseProvider, settingsSourceProvider));
    // Cart, products, variation, content and pending-order sources each take only the database.
    // Their relative order is free, but all must precede LocalSource.
    this.cartLocalSourceProvider =
        SingleCheck.provider(CartLocalSource_Factory.create(provideAppDatabase$mc_core_releaseProvider));
    this.productsLocalSourceProvider =
        SingleCheck.provider(ProductsLocalSource_Factory.create(provideAppDatabase$mc_core_releaseProvider));
    this.variationLocalSourceProvider =
        SingleCheck.provider(VariationLocalSource_Factory.create(provideAppDatabase$mc_core_releaseProvider));
    this.contentLocalSourceProvider =
        SingleCheck.provider(ContentLocalSource_Factory.create(provideAppDatabase$mc_core_releaseProvider));
    this.pendingOrderPayedLocalSourceProvider =
        SingleCheck.provider(PendingOrderPayedLocalSource_Factory.create(provideAppDatabase$mc_core_releaseProvider));
    // Takes the six table sources in a fixed argument order. Each must already be assigned, or
    // LocalSource would capture a null provider.
    this.localSourceProvider =
        SingleCheck.provider(LocalSource_Factory.create(configurationLocalSourceProvider, cartLocalSourceProvider, productsLocalSourceProvider, variationLocalSourceProvider, contentLocalSourceProvider, pendingOrderPayedLocalSourceProvider));
    // The only source in this group not wrapped in a check, so it is rebuilt on each get().
    this.locationSubjectProvider = LocationSubject_Factory.create(applicationProvider);
    // Preferences and system sources both wrap the Application and are memoized. The interceptor
    // and several repositories share them.
    this.preferencesSourceProvider =
        SingleCheck.provider(PreferencesSource_Factory.create(applicationProvider));
    this.systemSourceProvider =
        SingleCheck.provider(SystemSource_Factory.create(applicationProvider));
    // Needs the Flipper plugin set at the top, and must come before the refresh-token Retrofit
    // that takes this client.
    this.provideRefreshTokenOkHttpClientProvider =
        SingleCheck.provider(CoreProviderModule_ProvideRefreshTokenOkHttpClientFactory.create(coreProviderModuleParam, networkFlipperPluginProvider));
    // Gson and the three factories built from it are unscoped. Each Retrofit builder pulls its own
    // call adapter and converters when it is first built.
    this.provideGsonProvider = CoreProviderModule_ProvideGsonFactory.create(coreProviderModuleParam);
    this.provideMcCallAdapterFactoryProvider =
        CoreProviderModule_ProvideMcCallAdapterFactoryFactory.create(coreProviderModuleParam, provideGsonProvider);
    this.provideGsonConverterFactoryProvider =
        CoreProviderModule_ProvideGsonConverterFactoryFactory.create(coreProviderModuleParam, provideGsonProvider);
    this.gsonStringConverterFactoryProvider = GsonStringConverterFactory_Factory.create(provideGsonProvider);
    // Base URL comes from ProviderModule, not CoreProviderModule. It is the only network input
    // supplied by the app-side module.
    this.provideBaserUrlProvider = ProviderModule_ProvideBaserUrlFactory.create(providerModuleParam);
    // Refresh-token Retrofit: the plain client plus the same call adapter, converters and base URL
    // as the main Retrofit. It must follow all five of them.
    this.provideRefreshTokenApiRetrofitBuilderProvider =
        SingleCheck.provider(CoreProviderModule_ProvideRefreshTokenApiRetrofitBuilderFactory.create(coreProviderModuleParam, provideRefreshTokenOkHttpClientProvider, provideMcCallAdapterFactoryProvider, provideGsonConverterFactoryProvider, gsonStringConverterFactoryProvider, provideBaserUrlProvider));
    this.provideRefreshTokenApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideRefreshTokenApi$mc_core_releaseFactory.create(provideRefreshTokenApiRetrofitBuilderProvider));
    // The interceptor takes the refresh-token API, which sits on the plain client, not on the main
    // client it will be installed into. Building the token API on the main client would make the
    // interceptor depend on itself through that client, a cycle the graph avoids.
    this.httpClientInterceptorProvider =
        HttpClientInterceptor_Factory.create(preferencesSourceProvider, systemSourceProvider, provideRefreshTokenApi$mc_core_releaseProvider, settingsSourceProvider);
    // Main client: the Application, the interceptor just set and the shared Flipper plugin. It
    // must come after the interceptor.
    this.provideCassaNovaOkHttpClientProvider =
        SingleCheck.provider(CoreProviderModule_ProvideCassaNovaOkHttpClientFactory.create(coreProviderModuleParam, applicationProvider, httpClientInterceptorProvider, networkFlipperPluginProvider));
    // Same five inputs as the refresh-token Retrofit except the client. Both builders therefore
    // share call adapter and converter settings and differ only in whether the interceptor runs.
    this.provideApiRetrofitBuilderProvider =
        SingleCheck.provider(CoreProviderModule_ProvideApiRetrofitBuilderFactory.create(coreProviderModuleParam, provideCassaNovaOkHttpClientProvider, provideMcCallAdapterFactoryProvider, provideGsonConverterFactoryProvider, gsonStringConverterFactoryProvider, provideBaserUrlProvider));
    // Each API proxy is DoubleCheck-scoped and each source wrapping it is SingleCheck-scoped. One
    // Retrofit-created interface exists per API, and each source is reused after its first get().
    this.provideAuthApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideAuthApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.mcAuthNetworkSourceProvider =
        SingleCheck.provider(McAuthNetworkSource_Factory.create(provideAuthApi$mc_core_releaseProvider));
    this.provideConfigurationApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideConfigurationApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.fiConfigurationNetworkSourceProvider =
        SingleCheck.provider(FiConfigurationNetworkSource_Factory.create(provideConfigurationApi$mc_core_releaseProvider));
    this.provideProductsApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideProductsApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.mcProductsNetworkSourceProvider =
        SingleCheck.provider(McProductsNetworkSource_Factory.create(provideProductsApi$mc_core_releaseProvider));
    // Provider named for a sales-point API but typed MpConfigurationApi. It feeds
    // MpConfigurationNetworkSource on the next line.
    this.provideSalesPointApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideSalesPointApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.mpConfigurationNetworkSourceProvider =
        SingleCheck.provider(MpConfigurationNetworkSource_Factory.create(provideSalesPointApi$mc_core_releaseProvider));
    this.provideContentsApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideContentsApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.mcContentsNetworkSourceProvider =
        SingleCheck.provider(McContentsNetworkSource_Factory.create(provideContentsApi$mc_core_releaseProvider));
    this.provideMcProfileApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideMcProfileApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    // Unlike its neighbours, this network source is not wrapped in a check, so each get() builds a
    // new one. Its only consumer is the memoized NetworkSource, so in practice it is built when
    // that aggregate is.
    this.mcProfileNetworkSourceProvider =
        McProfileNetworkSource_Factory.create(provideMcProfileApi$mc_core_releaseProvider);
    this.provideMcOrderApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideMcOrderApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    // Order source built from the order API, LocalSource and settings. It must follow
    // localSourceProvider, which is why the local sources are wired before any network code.
    this.fiOrderNetworkSourceProvider =
        SingleCheck.provider(FiOrderNetworkSource_Factory.create(provideMcOrderApi$mc_core_releaseProvider, localSourceProvider, settingsSourceProvider));
    // Rebinds the order source to the McOrderNetworkSource type through ProviderModule.
    // NetworkSource takes this provider, not fiOrderNetworkSourceProvider directly.
    this.provideOrderSourceProvider =
        ProviderModule_ProvideOrderSourceFactory.create(providerModuleParam, fiOrderNetworkSourceProvider);
    this.provideMcConfigurationApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideMcConfigurationApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.mcConfigurationNetworkSourceProvider =
        SingleCheck.provider(McConfigurationNetworkSource_Factory.create(provideMcConfigurationApi$mc_core_releaseProvider));
    this.provideFiGalleryApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideFiGalleryApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.provideFiCommunicationsApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideFiCommunicationsApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    // Takes the gallery and communications APIs plus the McProfileApi already used above. Because
    // that API is DoubleCheck-scoped, this source and McProfileNetworkSource call the same proxy.
    this.fiOtherNetworkSourceProvider =
        SingleCheck.provider(FiOtherNetworkSource_Factory.create(provideFiGalleryApi$mc_core_releaseProvider, provideFiCommunicationsApi$mc_core_releaseProvider, provideMcProfileApi$mc_core_releaseProvider));
    this.provideFiPointsProgramsApi$mc_core_releaseProvider =
        DoubleCheck.provider(CoreApiModule_Companion_ProvideFiPointsProgramsApi$mc_core_releaseFactory.create(provideApiRetrofitBuilderProvider));
    this.fiPointsProgramsNetworkSourceProvider =
        SingleCheck.provider(FiPointsProgramsNetworkSource_Factory.create(provideFiPointsProgramsApi$mc_core_releaseProvider));
    // NetworkSource aggregates ten network sources. It must come after all of them, including the
    // order source bound through ProviderModule above.
    this.networkSourceProvider =
        SingleCheck.provider(NetworkSource_Factory.create(mcAuthNetworkSourceProvider, fiConfigurationNetworkSourceProvider, mcProductsNetworkSourceProvider, mpConfigurationNetworkSourceProvider, mcContentsNetworkSourceProvider, mcProfileNetworkSourceProvider, provideOrderSourceProvider, mcConfigurationNetworkSourceProvider, fiOtherNetworkSourceProvider, fiPointsProgramsNetworkSourceProvider));
    // Repository over preferences, network, local, Application, settings and system sources.
    // Nearly every repository below takes it, directly or through the McCommonRepository binding.
    this.fiCommonRepositoryProvider =
        SingleCheck.provider(FiCommonRepository_Factory.create(preferencesSourceProvider, networkSourceProvider, localSourceProvider, applicationProvider, settingsSourceProvider, systemSourceProvider));
    // Passes fiCommonRepositoryProvider to ProviderModule. fiHomeRepository below takes
    // fiCommonRepositoryProvider directly; the other repositories take this McCommonRepository
    // binding.
    this.provideCommonRepositoryProvider =
        ProviderModule_ProvideCommonRepositoryFactory.create(providerModuleParam, fiCommonRepositoryProvider);
    // Sales-points repository: the only consumer of LocationSubject, and one of the repositories
    // that take both the network source and the common repository binding.
    this.fiSalesPointsRepositoryProvider =
        SingleCheck.provider(FiSalesPointsRepository_Factory.create(localSourceProvider, locationSubjectProvider, settingsSourceProvider, networkSourceProvider, preferencesSourceProvider, provideCommonRepositoryProvider));
    // View-model providers are never memoized. Each request through ViewModelFactory builds a new
    // SalesPointsViewModel, and every one shares the memoized repository.
    this.salesPointsViewModelProvider =
        SalesPointsViewModel_Factory.create(fiSalesPointsRepositoryProvider);
    this.fiGalleryRepositoryProvider =
        SingleCheck.provider(FiGalleryRepository_Factory.create(networkSourceProvider));
    this.galleryViewModelProvider =
        GalleryViewModel_Factory.create(fiGalleryRepositoryProvider);
    // News and news-detail view models both take this one memoized repository, so state kept in it
    // is seen by both screens.
    this.fiNewsRepositoryProvider =
        SingleCheck.provider(FiNewsRepository_Factory.create(preferencesSourceProvider, localSourceProvider, networkSourceProvider));
    this.newsViewModelProvider =
        NewsViewModel_Factory.create(fiNewsRepositoryProvider);
    // Takes only the McCommonRepository binding, so it reaches network and local data only through
    // that repository.
    this.fiMyIdRepositoryProvider =
        SingleCheck.provider(FiMyIdRepository_Factory.create(provideCommonRepositoryProvider));
    this.myIdViewModelProvider =
        MyIdViewModel_Factory.create(fiMyIdRepositoryProvider);
    this.newsDetailViewModelProvider =
        NewsDetailViewModel_Factory.create(fiNewsRepositoryProvider);
    // Credit repository over network, local and common repository. Only the prepaid-accounts view
    // model takes it in this graph.
    this.fiCreditRepositoryProvider =
        SingleCheck.provider(FiCreditRepository_Factory.create(networkSourceProvider, localSourceProvider, provideCommonRepositoryProvider));
    this.prepaidAccountsViewModelProvider =
        PrepaidAccountsViewModel_Factory.create(fiCreditRepositoryProvider);
    // The one repository wired straight to fiCommonRepositoryProvider instead of the
    // ProviderModule binding. With a different McCommonRepository binding, home data would still
    // come from FiCommonRepository.
    this.fiHomeRepositoryProvider =
        SingleCheck.provider(FiHomeRepository_Factory.create(localSourceProvider, fiCommonRepositoryProvider));
    this.homeViewModelProvider =
        HomeViewModel_Factory.create(fiHomeRepositoryProvider);
    // Reads only LocalSource, with no network input. Both content view models below share it.
    this.fiContentRepositoryProvider =
        SingleCheck.provider(FiContentRepository_Factory.create(localSourceProvider));
    this.contentViewModelProvider = ContentViewModel_Factory.create(fiContentRepositoryProvider);
    this.contentItemViewModelProvider = ContentItemViewModel_Factory.create(fiContentRepositoryProvider);
    // Points-program list and detail view models share this repository, which reads network, local
    // and preference sources.
    this.fiPointsProgramRepositoryProvider =
        SingleCheck.provider(FiPointsProgramRepository_Factory.create(networkSourceProvider, localSourceProvider, preferencesSourceProvider));
    this.pointProgramsViewModelProvider = PointProgramsViewModel_Factory.create(fiPointsProgramRepositoryProvider);
    this.pointsProgramDetailViewModelProvider = PointsProgramDetailViewModel_Factory.create(fiPointsProgramRepositoryProvider);
    // Takes only LocalSource. MainViewModel is its only user.
    this.mcMainRepositoryProvider =
        SingleCheck.provider(McMainRepository_Factory.create(localSourceProvider));
    this.mainViewModelProvider =
        MainViewModel_Factory.create(mcMainRepositoryProvider);
    // One memoized auth repository. Splash, welcome, sign-up, login, recovery and delete-account
    // view models all receive it, so they share one auth state object.
    this.mcAuthRepositoryProvider =
        SingleCheck.provider(McAuthRepository_Factory.create(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, provideCommonRepositoryProvider));
    this.splashViewModelProvider =
        SplashViewModel_Factory.create(mcAuthRepositoryProvider);
    this.welcomeViewModelProvider =
        WelcomeViewModel_Factory.create(mcAuthRepositoryProvider);
    this.signUpViewModelProvider =
        SignUpViewModel_Factory.create(mcAuthRepositoryProvider);
    this.loginViewModelProvider =
        LoginViewModel_Factory.create(mcAuthRepositoryProvider);
    this.recoveryViewModelProvider =
        RecoveryViewModel_Factory.create(mcAuthRepositoryProvider);
    // Categories, search, product list and product detail view models all share this products
    // repository.
    this.mcProductsRepositoryProvider =
        SingleCheck.provider(McProductsRepository_Factory.create(networkSourceProvider, localSourceProvider, provideCommonRepositoryProvider, settingsSourceProvider));
    this.categoriesViewModelProvider =
        CategoriesViewModel_Factory.create(mcProductsRepositoryProvider);
    this.searchProductsViewModelProvider =
        SearchProductsViewModel_Factory.create(mcProductsRepositoryProvider);
    this.productsViewModelProvider =
        ProductsViewModel_Factory.create(mcProductsRepositoryProvider);
    this.productDetailViewModelProvider =
        ProductDetailViewModel_Factory.create(mcProductsRepositoryProvider);
    // Cart repository over LocalSource and preferences, without the network source.
    this.mcCartRepositoryProvider =
        SingleCheck.provider(McCartRepository_Factory.create(localSourceProvider, preferencesSourceProvider));
    this.cartViewModelProvider =
        CartViewModel_Factory.create(mcCartRepositoryProvider);
    // Order-creation repository over local, common, network and preference sources. Only
    // CreateOrderViewModel takes it.
    this.mcCreateOrderRepositoryProvider =
        SingleCheck.provider(McCreateOrderRepository_Factory.create(localSourceProvider, provideCommonRepositoryProvider, networkSourceProvider, preferencesSourceProvider));
    this.createOrderViewModelProvider =
        CreateOrderViewModel_Factory.create(mcCreateOrderRepositoryProvider);
    this.mcOtherRepositoryProvider =
        SingleCheck.provider(McOtherRepository_Factory.create(settingsSourceProvider, preferencesSourceProvider, localSourceProvider, networkSourceProvider, provideCommonRepositoryProvider));
    this.mcOtherViewModelProvider =
        McOtherViewModel_Factory.create(mcOtherRepositoryProvider);
    this.mcProfileRepositoryProvider =
        SingleCheck.provider(McProfileRepository_Factory.create(networkSourceProvider, provideCommonRepositoryProvider, localSourceProvider));
    this.mcProfileViewModelProvider =
        McProfileViewModel_Factory.create(mcProfileRepositoryProvider);
    // Orders and order-details view models both take this repository and the payed-order
    // repository below, so they see the same instances.
    this.mcOrderRepositoryProvider =
        SingleCheck.provider(McOrderRepository_Factory.create(localSourceProvider, networkSourceProvider, provideCommonRepositoryProvider, preferencesSourceProvider));
    // The payed-order repository is shared by four view models: orders, order details, and the two
    // payment view models.
    this.mcOrderPayedRepositoryProvider =
        SingleCheck.provider(McOrderPayedRepository_Factory.create(localSourceProvider, networkSourceProvider));
    this.mcOrdersViewModelProvider =
        McOrdersViewModel_Factory.create(mcOrderRepositoryProvider, mcOrderPayedRepositoryProvider);
    this.tsPayViewModelProvider =
        TsPayViewModel_Factory.create(mcOrderPayedRepositoryProvider);
    this.stripeViewModelProvider =
        StripeViewModel_Factory.create(mcOrderPayedRepositoryProvider);
    this.mcOrderDetailsViewModelProvider =
        McOrderDetailsViewModel_Factory.create(mcOrderRepositoryProvider, mcOrderPayedRepositoryProvider);
    // Address repository over the network source only.
    this.mcAddressRepositoryProvider =
        SingleCheck.provider(McAddressRepository_Factory.create(networkSourceProvider));
    this.mcAddressViewModelProvider =
        McAddressViewModel_Factory.create(mcAddressRepositoryProvider);
    // The sales-point detail view model takes the McCommonRepository binding directly, with no
    // dedicated repository.
    this.mcSalesPointDetailViewModelProvider =
        McSalesPointDetailViewModel_Factory.create(provideCommonRepositoryProvider);
    this.deleteAccountViewModelProvider =
        DeleteAccountViewModel_Factory.create(mcAuthRepositoryProvider);
    // 32 is the expected entry count and matches the number of put calls. The class key has to be
    // the exact view-model class, because the map lookup uses the key class itself. Example: a
    // request for LoginViewModel.class finds loginViewModelProvider, whose get() builds a
    // LoginViewModel around the memoized auth repository, building that repository on first use.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(32)
        .put(SalesPointsViewModel.class, (Provider) salesPointsViewModelProvider)
        .put(GalleryViewModel.class, (Provider) galleryViewModelProvider)
        .put(NewsViewModel.class, (Provider) newsViewModelProvider)
        .put(MyIdViewModel.class, (Provider) myIdViewModelProvider)
        .put(NewsDetailViewModel.class, (Provider) newsDetailViewModelProvider)
        .put(PrepaidAccountsViewModel.class, (Provider) prepaidAccountsViewModelProvider)
        .put(HomeViewModel.class, (Provider) homeViewModelProvider)
        .put(ContentViewModel.class, (Provider) contentViewModelProvider)
        .put(ContentItemViewModel.class, (Provider) contentItemViewModelProvider)
        .put(PointProgramsViewModel.class, (Provider) pointProgramsViewModelProvider)
        .put(PointsProgramDetailViewModel.class, (Provider) pointsProgramDetailViewModelProvider)
        .put(MainViewModel.class, (Provider) mainViewModelProvider)
        .put(SplashViewModel.class, (Provider) splashViewModelProvider)
        .put(WelcomeViewModel.class, (Provider) welcomeViewModelProvider)
        .put(SignUpViewModel.class, (Provider) signUpViewModelProvider)
        .put(LoginViewModel.class, (Provider) loginViewModelProvider)
        .put(RecoveryViewModel.class, (Provider) recoveryViewModelProvider)
        .put(CategoriesViewModel.class, (Provider) categoriesViewModelProvider)
        .put(SearchProductsViewModel.class, (Provider) searchProductsViewModelProvider)
        .put(ProductsViewModel.class, (Provider) productsViewModelProvider)
        .put(ProductDetailViewModel.class, (Provider) productDetailViewModelProvider)
        .put(CartViewModel.class, (Provider) cartViewModelProvider)
        .put(CreateOrderViewModel.class, (Provider) createOrderViewModelProvider)
        .put(McOtherViewModel.class, (Provider) mcOtherViewModelProvider)
        .put(McProfileViewModel.class, (Provider) mcProfileViewModelProvider)
        .put(McOrdersViewModel.class, (Provider) mcOrdersViewModelProvider)
        .put(TsPayViewModel.class, (Provider) tsPayViewModelProvider)
        .put(StripeViewModel.class, (Provider) stripeViewModelProvider)
        .put(McOrderDetailsViewModel.class, (Provider) mcOrderDetailsViewModelProvider)
        .put(McAddressViewModel.class, (Provider) mcAddressViewModelProvider)
        .put(McSalesPointDetailViewModel.class, (Provider) mcSalesPointDetailViewModelProvider)
        .put(DeleteAccountViewModel.class, (Provider) deleteAccountViewModelProvider)
        .build();
    // Must come after the map above. The factory captures the map provider, and the map captures
    // every view-model provider, which is why all of them are wired before this line.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // Built from network, preference, settings and Application inputs. It is set after the
    // view-model map because no view model takes it.
    this.fiNotificationRepositoryProvider =
        SingleCheck.provider(FiNotificationRepository_Factory.create(networkSourceProvider, preferencesSourceProvider, settingsSourceProvider, applicationProvider));
  }

  // Each Builder from here gives an independent graph: a new build() makes new modules and new
  // memoized instances, with nothing shared between components.
  public static AppComponent.Builder builder() {
    return new Builder(null);
  }

  // Builds a new dispatcher on every call. The activity, each fragment and the application each
  // receive their own, but all of them read the same 58 factory-provider fields. Example:
  // injecting a LoginFragment finds LoginFragment.class, gets
  // loginFragmentSubcomponentFactoryProvider, creates a LoginSubcomponentImpl and runs its
  // inject().
  public final DispatchingAndroidInjector<Object> androidInjector() {
    // 58 is the expected size and equals the number of puts. The string-keyed map is empty, so
    // only class keys take part. An object whose exact runtime class has no entry makes the
    // dispatcher's inject throw IllegalArgumentException, so a new injectable class needs its own
    // put here.
    return DispatchingAndroidInjector_Factory.newInstance(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(58)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(AuthSalesPointsFragment.class, (Provider) authSalesPointsFragmentSubcomponentFactoryProvider)
        .put(OtherSalesPointsFragment.class, (Provider) otherSalesPointsFragmentSubcomponentFactoryProvider)
        .put(BottomSalesPointsFragment.class, (Provider) bottomSalesPointsFragmentSubcomponentFactoryProvider)
        .put(MainFragment.class, (Provider) mainFragmentSubcomponentFactoryProvider)
        .put(HomeContactDialog.class, (Provider) homeContactDialogSubcomponentFactoryProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentFactoryProvider)
        .put(FiOtherFragment.class, (Provider) fiOtherFragmentSubcomponentFactoryProvider)
        .put(FiSalesPointDetailFragment.class, (Provider) fiSalesPointDetailFragmentSubcomponentFactoryProvider)
        .put(OtherGalleryFragment.class, (Provider) otherGalleryFragmentSubcomponentFactoryProvider)
        .put(BottomGalleryFragment.class, (Provider) bottomGalleryFragmentSubcomponentFactoryProvider)
        .put(OtherNewsFragment.class, (Provider) otherNewsFragmentSubcomponentFactoryProvider)
        .put(BottomNewsFragment.class, (Provider) bottomNewsFragmentSubcomponentFactoryProvider)
        .put(NewsListNewsFragment.class, (Provider) newsListNewsFragmentSubcomponentFactoryProvider)
        .put(NewsListDiscountsFragment.class, (Provider) newsListDiscountsFragmentSubcomponentFactoryProvider)
        .put(NewsListAllFragment.class, (Provider) newsListAllFragmentSubcomponentFactoryProvider)
        .put(NewsFilterDialog.class, (Provider) newsFilterDialogSubcomponentFactoryProvider)
        .put(MyIdFragment.class, (Provider) myIdFragmentSubcomponentFactoryProvider)
        .put(OtherNewsDetailFragment.class, (Provider) otherNewsDetailFragmentSubcomponentFactoryProvider)
        .put(BottomNewsDetailFragment.class, (Provider) bottomNewsDetailFragmentSubcomponentFactoryProvider)
        .put(PrepaidAccountsFragment.class, (Provider) prepaidAccountsFragmentSubcomponentFactoryProvider)
        .put(PrepaidAccountTransactionsFragment.class, (Provider) prepaidAccountTransactionsFragmentSubcomponentFactoryProvider)
        .put(ContentFragment.class, (Provider) contentFragmentSubcomponentFactoryProvider)
        .put(ContentItemFragment.class, (Provider) contentItemFragmentSubcomponentFactoryProvider)
        .put(PointProgramsFragment.class, (Provider) pointProgramsFragmentSubcomponentFactoryProvider)
        .put(PointsProgramDetailFragment.class, (Provider) pointsProgramDetailFragmentSubcomponentFactoryProvider)
        .put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider)
        .put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider)
        .put(SignUpFragment.class, (Provider) signUpFragmentSubcomponentFactoryProvider)
        .put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider)
        .put(RecoveryFragment.class, (Provider) recoveryFragmentSubcomponentFactoryProvider)
        .put(CategoriesFragment.class, (Provider) categoriesFragmentSubcomponentFactoryProvider)
        .put(SearchProductsFragment.class, (Provider) searchProductsFragmentSubcomponentFactoryProvider)
        .put(ProductsFragment.class, (Provider) productsFragmentSubcomponentFactoryProvider)
        .put(ProductDetailFragment.class, (Provider) productDetailFragmentSubcomponentFactoryProvider)
        .put(FeaturesDialog.class, (Provider) featuresDialogSubcomponentFactoryProvider)
        .put(OptionsFragment.class, (Provider) optionsFragmentSubcomponentFactoryProvider)
        .put(QuantityPickerDialog.class, (Provider) quantityPickerDialogSubcomponentFactoryProvider)
        .put(CartFragment.class, (Provider) cartFragmentSubcomponentFactoryProvider)
        .put(CreateOrderFragment.class, (Provider) createOrderFragmentSubcomponentFactoryProvider)
        .put(DeliveryTypeDialog.class, (Provider) deliveryTypeDialogSubcomponentFactoryProvider)
        .put(DeliveryDayDialog.class, (Provider) deliveryDayDialogSubcomponentFactoryProvider)
        .put(DeliveryTimeDialog.class, (Provider) deliveryTimeDialogSubcomponentFactoryProvider)
        .put(PaymentTypeDialog.class, (Provider) paymentTypeDialogSubcomponentFactoryProvider)
        .put(McProfileFragment.class, (Provider) mcProfileFragmentSubcomponentFactoryProvider)
        .put(McOrdersFragment.class, (Provider) mcOrdersFragmentSubcomponentFactoryProvider)
        .put(CreateOrderTsPayFragment.class, (Provider) createOrderTsPayFragmentSubcomponentFactoryProvider)
        .put(CreateOrderStripeFragment.class, (Provider) createOrderStripeFragmentSubcomponentFactoryProvider)
        .put(McOrderDetailsFragment.class, (Provider) mcOrderDetailsFragmentSubcomponentFactoryProvider)
        .put(OtherDestinationFragment.class, (Provider) otherDestinationFragmentSubcomponentFactoryProvider)
        .put(TableFragment.class, (Provider) tableFragmentSubcomponentFactoryProvider)
        .put(McOrderStripeFragment.class, (Provider) mcOrderStripeFragmentSubcomponentFactoryProvider)
        .put(McOrderTsPayFragment.class, (Provider) mcOrderTsPayFragmentSubcomponentFactoryProvider)
        .put(McProductGalleryFragment.class, (Provider) mcProductGalleryFragmentSubcomponentFactoryProvider)
        .put(McAddressDialog.class, (Provider) mcAddressDialogSubcomponentFactoryProvider)
        .put(ChangeSalesPointDialog.class, (Provider) changeSalesPointDialogSubcomponentFactoryProvider)
        .put(McDeleteAccountFragment.class, (Provider) mcDeleteAccountFragmentSubcomponentFactoryProvider)
        .put(McFirebaseMessagingService.class, (Provider) mcFirebaseMessagingServiceSubcomponentFactoryProvider)
        .build(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  // Sets the application's two members: its dispatcher and an AppInitializer over nine
  // initializers. It builds the memoized settings, Flipper and database bindings on first use if
  // nothing has requested them yet.
  @Override
  public void inject(App app) {
    // Gives the application its own dispatcher. Dagger-android injection for an activity without a
    // closer injector, and for the messaging service, goes through the application's dispatcher.
    DaggerApplication_MembersInjector.injectAndroidInjector(app, androidInjector());
    // The three settings reads return the memoized settings source. The plugin is the same
    // DoubleCheck instance the OkHttp clients use, and the database is the one the local sources
    // read. Nine matches the number of adds. The adds go into a Set, so their order here is not a
    // run order this code promises.
    App_MembersInjector.injectAppInitializer(app, new AppInitializer((Set) SetBuilder.newSetBuilder(9).add(new NotificationChannelInitializer(settingsSourceProvider.get()))
        .add(new NavigatorInitializer())
        .add(new TimberInitializer(settingsSourceProvider.get()))
        .add(new BugsnagInitializer(settingsSourceProvider.get()))
        .add(new JodaTimeInitializer())
        .add(new FlipperInitializer(networkFlipperPluginProvider.get()))
        .add(new StringsSingletonInitializer())
        .add(new CurrencySingletonInitializer(provideAppDatabase$mc_core_releaseProvider.get()))
        .add(new PlacesInitializer())
        .build()));
  }

  // The only way to get a component in this code. application(...) must be called before build().
  public static final class Builder implements AppComponent.Builder {
    /**
     * Stays null until application(...) is called. build() checks it.
     */
    public Application application;

    /**
     * Starts with no Application. Calling build() now fails the requirement check.
     */
    public Builder(MainActivitySubcomponentFactoryProvider marker) {
    }

    /**
     * Returns this so calls can be chained. Calling it twice keeps the later Application.
     */
    @Override
    public AppComponent.Builder application(Application application) {
      // checkNotNull throws NullPointerException for a null Application, so a null never reaches
      // the graph.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Creates a new component, and with it new module objects and new memoized instances, on every
     * call.
     */
    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming Application when application(...) was never called.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Uses default module instances. A different ProviderModule would need another way in than
      // this builder.
      return new DaggerAppComponent(new ProviderModule(), new CoreProviderModule(), application, null);
    }
  }

  // Injector for one MainActivity instance. The factory below makes a new one per activity, so the
  // memoized navigator here belongs to this activity alone.
  public final class MainActivitySubcomponentImpl implements
      AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease.MainActivitySubcomponent {
    /**
     * SingleCheck around a new module factory: the first get() asks ProviderModule for a
     * navigator, and later gets in this injector reuse it. A different injector makes its own
     * module call, and whether the module returns the same object is up to the module.
     */
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    /**
     * Keeps neither argument; the activity comes again as the argument of inject().
     */
    public MainActivitySubcomponentImpl(MainActivity instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(MainActivity instance) {
      // Gives the activity a dispatcher built from the same map. Fragments attached to this
      // activity can then be injected through the activity rather than the application.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Same DoubleCheck ViewModelFactory as every other injector, so view models requested by
      // this activity come from the same provider map.
      BaseActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // First get() on this injector's navigator provider triggers the single ProviderModule call
      // described above.
      BaseActivity_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory returned through mainActivitySubcomponentFactoryProvider. Each create() call
  // yields a new injector.
  public final class MainActivitySubcomponentFactory implements AndroidModule_ContributeLauncherActivity$fi_app_foodandbeverageRelease.MainActivitySubcomponent.Factory {
    public MainActivitySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<MainActivity> create(MainActivity instance) {
      // Throws NullPointerException for a null activity before any injector is built.
      Preconditions.checkNotNull(instance);
      // Passes null for the marker. The activity itself is not stored by the injector.
      return new MainActivitySubcomponentImpl(instance, null);
    }
  }

  // Injector for an AuthSalesPointsFragment. It sets the same three members as the other fragment
  // injectors: dispatcher, view-model factory and a navigator memoized for this injector.
  public final class AuthSalesPointsSubcomponentImpl implements
      AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease.AuthSalesPointsFragmentSubcomponent {
    /**
     * Created with the injector, but the module is not called until inject() reads it.
     */
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public AuthSalesPointsSubcomponentImpl(AuthSalesPointsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(AuthSalesPointsFragment instance) {
      // The fragment's own dispatcher lets its child fragments be injected through it before the
      // activity or application is tried.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Reached through the AuthSalesPointsFragment.class key in androidInjector().
  public final class AuthSalesPointsSubcomponentFactory implements AndroidModule_ContributeAuthSalesPointsFragment$fi_app_foodandbeverageRelease.AuthSalesPointsFragmentSubcomponent.Factory {
    public AuthSalesPointsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<AuthSalesPointsFragment> create(AuthSalesPointsFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new AuthSalesPointsSubcomponentImpl(instance, null);
    }
  }

  // Injector for an OtherSalesPointsFragment. It builds a new navigator provider each time one is
  // created.
  public final class OtherSalesPointsSubcomponentImpl implements
      AndroidModule_ContributeOtherSalesPointsFragment$fi_app_foodandbeverageRelease.OtherSalesPointsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public OtherSalesPointsSubcomponentImpl(OtherSalesPointsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(OtherSalesPointsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // ViewModelFactory is read from the outer component's DoubleCheck, so this fragment shares
      // it with the activity.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless. The marker is ignored.
  public final class OtherSalesPointsSubcomponentFactory implements AndroidModule_ContributeOtherSalesPointsFragment$fi_app_foodandbeverageRelease.OtherSalesPointsFragmentSubcomponent.Factory {
    public OtherSalesPointsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<OtherSalesPointsFragment> create(OtherSalesPointsFragment instance) {
      Preconditions.checkNotNull(instance);
      // A new injector per fragment instance; nothing is cached in the factory.
      return new OtherSalesPointsSubcomponentImpl(instance, null);
    }
  }

  // Injector for a BottomSalesPointsFragment, with the same three members as its sibling
  // sales-point fragments. Each gets its own navigator provider.
  public final class BottomSalesPointsSubcomponentImpl implements
      AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease.BottomSalesPointsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public BottomSalesPointsSubcomponentImpl(BottomSalesPointsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(BottomSalesPointsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The navigator comes from this injector's SingleCheck, not from a component-wide binding.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by BottomSalesPointsFragment.class in the dispatcher map.
  public final class BottomSalesPointsSubcomponentFactory implements AndroidModule_ContributeBottomSalesPointsFragment$fi_app_foodandbeverageRelease.BottomSalesPointsFragmentSubcomponent.Factory {
    public BottomSalesPointsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<BottomSalesPointsFragment> create(BottomSalesPointsFragment instance) {
      // Null check before creation. The injector itself never stores the fragment.
      Preconditions.checkNotNull(instance);
      return new BottomSalesPointsSubcomponentImpl(instance, null);
    }
  }

  // Injector for MainFragment. It sets a dispatcher, the shared view-model factory and a
  // per-injector navigator.
  public final class MainFragmentSubcomponentImpl implements
      AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease.MainFragmentSubcomponent {
    /**
     * Per-injector memoization of the navigator: re-creating MainFragment leads to a new injector
     * and a new call to ProviderModule.
     */
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public MainFragmentSubcomponentImpl(MainFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(MainFragment instance) {
      // Child fragments of MainFragment can be injected through the dispatcher set here.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for MainFragment injectors, reached through mainFragmentSubcomponentFactoryProvider.
  public final class MainFragmentSubcomponentFactory implements AndroidModule_ContributeMainFragment$fi_app_foodandbeverageRelease.MainFragmentSubcomponent.Factory {
    public MainFragmentSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<MainFragment> create(MainFragment instance) {
      Preconditions.checkNotNull(instance);
      // Null marker, as for every fragment injector.
      return new MainFragmentSubcomponentImpl(instance, null);
    }
  }

  // Injector for HomeContactDialog. Unlike the fragment injectors it has no navigator provider and
  // sets no dispatcher, only the view-model factory.
  public final class HomeContactDialogSubcomponentImpl implements
      AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease.HomeContactDialogSubcomponent {
    /**
     * Takes only the instance, with no marker, and keeps nothing.
     */
    public HomeContactDialogSubcomponentImpl(HomeContactDialog instance) {
    }

    @Override
    public void inject(HomeContactDialog instance) {
      // Goes through the bottom-sheet base injector, so only the view-model factory member of that
      // base is set.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // The factory still takes the marker, but the injector it builds does not.
  public final class HomeContactDialogSubcomponentFactory implements AndroidModule_ContributeHomeContactDialog$fi_app_foodandbeverageRelease.HomeContactDialogSubcomponent.Factory {
    public HomeContactDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<HomeContactDialog> create(HomeContactDialog instance) {
      // Null check before creating the dialog injector.
      Preconditions.checkNotNull(instance);
      return new HomeContactDialogSubcomponentImpl(instance);
    }
  }

  // Injector for HomeFragment. The dispatcher map keys it by HomeFragment.class, and it sets the
  // usual three fragment members.
  public final class HomeSubcomponentImpl implements
      AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease.HomeFragmentSubcomponent {
    /**
     * Memoized per injector. HomeFragment's navigator is not shared with the sales-point
     * fragments' navigators unless ProviderModule returns the same object.
     */
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public HomeSubcomponentImpl(HomeFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(HomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The factory handed over here can build any of the 32 view models in the map, home
      // included.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // New injector per HomeFragment through create().
  public final class HomeSubcomponentFactory implements AndroidModule_ContributeHomeFragment$fi_app_foodandbeverageRelease.HomeFragmentSubcomponent.Factory {
    public HomeSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<HomeFragment> create(HomeFragment instance) {
      // A null HomeFragment fails here rather than inside injection.
      Preconditions.checkNotNull(instance);
      return new HomeSubcomponentImpl(instance, null);
    }
  }

  // Injector for FiOtherFragment, bound through the AndroidModule ContributeOtherFragment factory
  // type.
  public final class FiOtherSubcomponentImpl implements
      AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease.FiOtherFragmentSubcomponent {
    /**
     * Navigator provider built when this injector is created. The module call is deferred to
     * inject().
     */
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public FiOtherSubcomponentImpl(FiOtherFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(FiOtherFragment instance) {
      // Dispatcher for any child fragments of FiOtherFragment.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory for FiOtherFragment injectors.
  public final class FiOtherSubcomponentFactory implements AndroidModule_ContributeOtherFragment$fi_app_foodandbeverageRelease.FiOtherFragmentSubcomponent.Factory {
    public FiOtherSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<FiOtherFragment> create(FiOtherFragment instance) {
      Preconditions.checkNotNull(instance);
      // The marker is dropped; the injector holds only its navigator provider.
      return new FiOtherSubcomponentImpl(instance, null);
    }
  }

  // Injector for FiSalesPointDetailFragment, following the same three-member pattern.
  public final class FiSalesPointDetailSubcomponentImpl implements
      AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease.FiSalesPointDetailFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public FiSalesPointDetailSubcomponentImpl(FiSalesPointDetailFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(FiSalesPointDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Shares the DoubleCheck view-model factory with every other screen.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by FiSalesPointDetailFragment.class.
  public final class FiSalesPointDetailSubcomponentFactory implements AndroidModule_ContributeFiSalesPointDetailFragment$fi_app_foodandbeverageRelease.FiSalesPointDetailFragmentSubcomponent.Factory {
    public FiSalesPointDetailSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<FiSalesPointDetailFragment> create(
        FiSalesPointDetailFragment instance) {
      // Null check first, so a null fragment never reaches the injector.
      Preconditions.checkNotNull(instance);
      return new FiSalesPointDetailSubcomponentImpl(instance, null);
    }
  }

  // Injector for OtherGalleryFragment. Each created injector has its own navigator memo.
  public final class OtherGallerySubcomponentImpl implements
      AndroidModule_ContributeOtherGalleryFragment$fi_app_foodandbeverageRelease.OtherGalleryFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public OtherGallerySubcomponentImpl(OtherGalleryFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(OtherGalleryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Any gallery view model this fragment requests comes from the shared map, over the memoized
      // gallery repository.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory reached through otherGalleryFragmentSubcomponentFactoryProvider.
  public final class OtherGallerySubcomponentFactory implements AndroidModule_ContributeOtherGalleryFragment$fi_app_foodandbeverageRelease.OtherGalleryFragmentSubcomponent.Factory {
    public OtherGallerySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<OtherGalleryFragment> create(OtherGalleryFragment instance) {
      Preconditions.checkNotNull(instance);
      // Returns a new injector; two gallery fragments never share one.
      return new OtherGallerySubcomponentImpl(instance, null);
    }
  }

  // Injector for BottomGalleryFragment, identical in shape to the other gallery injector but
  // registered under its own class key.
  public final class BottomGallerySubcomponentImpl implements
      AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease.BottomGalleryFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public BottomGallerySubcomponentImpl(BottomGalleryFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(BottomGalleryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The navigator comes from this injector's own SingleCheck.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory. The marker is unused.
  public final class BottomGallerySubcomponentFactory implements AndroidModule_ContributeBottomGalleryFragment$fi_app_foodandbeverageRelease.BottomGalleryFragmentSubcomponent.Factory {
    public BottomGallerySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<BottomGalleryFragment> create(BottomGalleryFragment instance) {
      // Throws NullPointerException for a null fragment.
      Preconditions.checkNotNull(instance);
      return new BottomGallerySubcomponentImpl(instance, null);
    }
  }

  // Injector for OtherNewsFragment, registered under its own class key in the dispatcher map.
  public final class OtherNewsSubcomponentImpl implements
      AndroidModule_ContributeOtherNewsFragment$fi_app_foodandbeverageRelease.OtherNewsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public OtherNewsSubcomponentImpl(OtherNewsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(OtherNewsFragment instance) {
      // The fragment's dispatcher serves child fragments, such as any news list fragments it
      // hosts, before the activity's dispatcher is tried.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for OtherNewsFragment injectors.
  public final class OtherNewsSubcomponentFactory implements AndroidModule_ContributeOtherNewsFragment$fi_app_foodandbeverageRelease.OtherNewsFragmentSubcomponent.Factory {
    public OtherNewsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<OtherNewsFragment> create(OtherNewsFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per call.
      return new OtherNewsSubcomponentImpl(instance, null);
    }
  }

  // Injector for BottomNewsFragment. It has its own navigator memo, separate from
  // OtherNewsFragment's.
  public final class BottomNewsSubcomponentImpl implements
      AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public BottomNewsSubcomponentImpl(BottomNewsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(BottomNewsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The view-model factory is the same instance set on OtherNewsFragment, so a news view model
      // built for either screen uses the same news repository.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Reached through bottomNewsFragmentSubcomponentFactoryProvider.
  public final class BottomNewsSubcomponentFactory implements AndroidModule_ContributeBottomNewsFragment$fi_app_foodandbeverageRelease.BottomNewsFragmentSubcomponent.Factory {
    public BottomNewsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<BottomNewsFragment> create(BottomNewsFragment instance) {
      // Null check before creation.
      Preconditions.checkNotNull(instance);
      return new BottomNewsSubcomponentImpl(instance, null);
    }
  }

  // Injector for NewsListNewsFragment, one of three news-list fragment classes that each have
  // their own key.
  public final class NewsListNewsSubcomponentImpl implements
      AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease.NewsListNewsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public NewsListNewsSubcomponentImpl(NewsListNewsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(NewsListNewsFragment instance) {
      // Each list fragment gets its own dispatcher.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class NewsListNewsSubcomponentFactory implements AndroidModule_ContributeNewsListNewsFragment$fi_app_foodandbeverageRelease.NewsListNewsFragmentSubcomponent.Factory {
    public NewsListNewsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<NewsListNewsFragment> create(NewsListNewsFragment instance) {
      Preconditions.checkNotNull(instance);
      // Fresh injector, so each list fragment instance builds its own navigator provider.
      return new NewsListNewsSubcomponentImpl(instance, null);
    }
  }

  // Injector for NewsListDiscountsFragment. Same members as the other two news-list injectors.
  public final class NewsListDiscountsSubcomponentImpl implements
      AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public NewsListDiscountsSubcomponentImpl(NewsListDiscountsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(NewsListDiscountsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Shared view-model factory: list view models built through it share the memoized news
      // repository.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by NewsListDiscountsFragment.class.
  public final class NewsListDiscountsSubcomponentFactory implements AndroidModule_ContributeNewsListDiscountsFragment$fi_app_foodandbeverageRelease.NewsListDiscountsFragmentSubcomponent.Factory {
    public NewsListDiscountsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<NewsListDiscountsFragment> create(
        NewsListDiscountsFragment instance) {
      // A null fragment fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new NewsListDiscountsSubcomponentImpl(instance, null);
    }
  }

  // Injector for NewsListAllFragment, the third news-list class with its own dispatcher entry.
  public final class NewsListAllSubcomponentImpl implements
      AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease.NewsListAllFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public NewsListAllSubcomponentImpl(NewsListAllFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(NewsListAllFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The navigator comes from this injector's memo, made on first read here.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for NewsListAllFragment injectors.
  public final class NewsListAllSubcomponentFactory implements AndroidModule_ContributeNewsListAllFragment$fi_app_foodandbeverageRelease.NewsListAllFragmentSubcomponent.Factory {
    public NewsListAllSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<NewsListAllFragment> create(NewsListAllFragment instance) {
      Preconditions.checkNotNull(instance);
      // Null marker; no per-fragment state beyond the navigator provider.
      return new NewsListAllSubcomponentImpl(instance, null);
    }
  }

  // Injector for NewsFilterDialog. Like HomeContactDialog it sets only the view-model factory,
  // with no navigator or dispatcher.
  public final class NewsFilterDialogSubcomponentImpl implements
      AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease.NewsFilterDialogSubcomponent {
    /**
     * Takes the dialog but keeps nothing.
     */
    public NewsFilterDialogSubcomponentImpl(NewsFilterDialog instance) {
    }

    @Override
    public void inject(NewsFilterDialog instance) {
      // Bottom-sheet base injector. A filter dialog and a news screen can reach the same news
      // repository through the shared factory.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // The factory takes a marker; the dialog injector it creates does not.
  public final class NewsFilterDialogSubcomponentFactory implements AndroidModule_ContributeNewsFilterDialog$fi_app_foodandbeverageRelease.NewsFilterDialogSubcomponent.Factory {
    public NewsFilterDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<NewsFilterDialog> create(NewsFilterDialog instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new NewsFilterDialogSubcomponentImpl(instance);
    }
  }

  // Injector for MyIdFragment, with the standard fragment members.
  public final class MyIdSubcomponentImpl implements
      AndroidModule_ContributeMyIdFragment$fi_app_foodandbeverageRelease.MyIdFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public MyIdSubcomponentImpl(MyIdFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(MyIdFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Any MyIdViewModel the fragment requests sits on a repository that only wraps the
      // McCommonRepository binding.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by MyIdFragment.class.
  public final class MyIdSubcomponentFactory implements AndroidModule_ContributeMyIdFragment$fi_app_foodandbeverageRelease.MyIdFragmentSubcomponent.Factory {
    public MyIdSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<MyIdFragment> create(MyIdFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per MyIdFragment.
      return new MyIdSubcomponentImpl(instance, null);
    }
  }

  // Injector for OtherNewsDetailFragment. It has its own navigator memo.
  public final class OtherNewsDetailSubcomponentImpl implements
      AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease.OtherNewsDetailFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public OtherNewsDetailSubcomponentImpl(OtherNewsDetailFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(OtherNewsDetailFragment instance) {
      // Dispatcher for this detail fragment's children.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for OtherNewsDetailFragment injectors.
  public final class OtherNewsDetailSubcomponentFactory implements AndroidModule_ContributeOtherNewsDetailFragment$fi_app_foodandbeverageRelease.OtherNewsDetailFragmentSubcomponent.Factory {
    public OtherNewsDetailSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<OtherNewsDetailFragment> create(OtherNewsDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      // The marker is ignored; a new injector is returned.
      return new OtherNewsDetailSubcomponentImpl(instance, null);
    }
  }

  // Injector for BottomNewsDetailFragment, the second news-detail class with its own key.
  public final class BottomNewsDetailSubcomponentImpl implements
      AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease.BottomNewsDetailFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public BottomNewsDetailSubcomponentImpl(BottomNewsDetailFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(BottomNewsDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The same factory means a NewsDetailViewModel here uses the same memoized news repository
      // as the news list view models.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class BottomNewsDetailSubcomponentFactory implements AndroidModule_ContributeBottomNewsDetailFragment$fi_app_foodandbeverageRelease.BottomNewsDetailFragmentSubcomponent.Factory {
    public BottomNewsDetailSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<BottomNewsDetailFragment> create(BottomNewsDetailFragment instance) {
      // Null check before creating the injector.
      Preconditions.checkNotNull(instance);
      return new BottomNewsDetailSubcomponentImpl(instance, null);
    }
  }

  // Injector for PrepaidAccountsFragment.
  public final class PrepaidAccountsSubcomponentImpl implements
      AndroidModule_ContributePrepaidAccountsFragment$fi_app_foodandbeverageRelease.PrepaidAccountsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public PrepaidAccountsSubcomponentImpl(PrepaidAccountsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(PrepaidAccountsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A prepaid-accounts view model built through this factory sits on the memoized credit
      // repository.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Reached through prepaidAccountsFragmentSubcomponentFactoryProvider.
  public final class PrepaidAccountsSubcomponentFactory implements AndroidModule_ContributePrepaidAccountsFragment$fi_app_foodandbeverageRelease.PrepaidAccountsFragmentSubcomponent.Factory {
    public PrepaidAccountsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<PrepaidAccountsFragment> create(PrepaidAccountsFragment instance) {
      Preconditions.checkNotNull(instance);
      // Returns a new injector per fragment.
      return new PrepaidAccountsSubcomponentImpl(instance, null);
    }
  }

  // Injector for PrepaidAccountTransactionsFragment. It has its own key, and no dedicated view
  // model appears in the map for it.
  public final class PrepaidAccountTransactionsSubcomponentImpl implements
      AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease.PrepaidAccountTransactionsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public PrepaidAccountTransactionsSubcomponentImpl(PrepaidAccountTransactionsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(PrepaidAccountTransactionsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Per-injector navigator, read here for the first time.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for transaction-list injectors.
  public final class PrepaidAccountTransactionsSubcomponentFactory implements AndroidModule_ContributePrepaidAccountTransactionsFragment$fi_app_foodandbeverageRelease.PrepaidAccountTransactionsFragmentSubcomponent.Factory {
    public PrepaidAccountTransactionsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<PrepaidAccountTransactionsFragment> create(
        PrepaidAccountTransactionsFragment instance) {
      // A null fragment fails here.
      Preconditions.checkNotNull(instance);
      return new PrepaidAccountTransactionsSubcomponentImpl(instance, null);
    }
  }

  // Injector for ContentFragment.
  public final class ContentSubcomponentImpl implements
      AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease.ContentFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public ContentSubcomponentImpl(ContentFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(ContentFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A content view model built here shares its local-only repository with the content-item
      // screen.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by ContentFragment.class.
  public final class ContentSubcomponentFactory implements AndroidModule_ContributeContentFragment$fi_app_foodandbeverageRelease.ContentFragmentSubcomponent.Factory {
    public ContentSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<ContentFragment> create(ContentFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per ContentFragment.
      return new ContentSubcomponentImpl(instance, null);
    }
  }

  // Injector for ContentItemFragment, with the standard three members.
  public final class ContentItemSubcomponentImpl implements
      AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease.ContentItemFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public ContentItemSubcomponentImpl(ContentItemFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(ContentItemFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The navigator memo is separate from ContentFragment's.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class ContentItemSubcomponentFactory implements AndroidModule_ContributeContentItemFragment$fi_app_foodandbeverageRelease.ContentItemFragmentSubcomponent.Factory {
    public ContentItemSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<ContentItemFragment> create(ContentItemFragment instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new ContentItemSubcomponentImpl(instance, null);
    }
  }

  // Injector for PointProgramsFragment.
  public final class PointProgramsSubcomponentImpl implements
      AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease.PointProgramsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public PointProgramsSubcomponentImpl(PointProgramsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(PointProgramsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // List and detail points-program view models come from this factory and share one
      // repository.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Reached through pointProgramsFragmentSubcomponentFactoryProvider.
  public final class PointProgramsSubcomponentFactory implements AndroidModule_ContributePointProgramsFragment$fi_app_foodandbeverageRelease.PointProgramsFragmentSubcomponent.Factory {
    public PointProgramsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<PointProgramsFragment> create(PointProgramsFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per call.
      return new PointProgramsSubcomponentImpl(instance, null);
    }
  }

  // Injector for PointsProgramDetailFragment.
  public final class PointsProgramDetailSubcomponentImpl implements
      AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease.PointsProgramDetailFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public PointsProgramDetailSubcomponentImpl(PointsProgramDetailFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(PointsProgramDetailFragment instance) {
      // Dispatcher for the detail fragment's children.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by PointsProgramDetailFragment.class.
  public final class PointsProgramDetailSubcomponentFactory implements AndroidModule_ContributePointsProgramDetailFragment$fi_app_foodandbeverageRelease.PointsProgramDetailFragmentSubcomponent.Factory {
    public PointsProgramDetailSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<PointsProgramDetailFragment> create(PointsProgramDetailFragment instance) {
      // A null fragment fails with NullPointerException.
      Preconditions.checkNotNull(instance);
      return new PointsProgramDetailSubcomponentImpl(instance, null);
    }
  }

  // Injector for SplashFragment, the first of the injectors bound through CoreFragmentModule. It
  // sets the same three members as the app-side fragment injectors.
  public final class SplashSubcomponentImpl implements
      CoreFragmentModule_ContributeSplashFragment$mc_core_release.SplashFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public SplashSubcomponentImpl(SplashFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(SplashFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A SplashViewModel built through this factory uses the auth repository shared by the other
      // auth screens.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for SplashFragment injectors.
  public final class SplashSubcomponentFactory implements CoreFragmentModule_ContributeSplashFragment$mc_core_release.SplashFragmentSubcomponent.Factory {
    public SplashSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<SplashFragment> create(SplashFragment instance) {
      Preconditions.checkNotNull(instance);
      // Fresh injector per fragment.
      return new SplashSubcomponentImpl(instance, null);
    }
  }

  // Injector for WelcomeFragment.
  public final class WelcomeSubcomponentImpl implements
      CoreFragmentModule_ContributeWelcomeFragment$mc_core_release.WelcomeFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public WelcomeSubcomponentImpl(WelcomeFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(WelcomeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Same view-model factory as the splash screen, so both reach one memoized auth repository.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by WelcomeFragment.class.
  public final class WelcomeSubcomponentFactory implements CoreFragmentModule_ContributeWelcomeFragment$mc_core_release.WelcomeFragmentSubcomponent.Factory {
    public WelcomeSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<WelcomeFragment> create(WelcomeFragment instance) {
      // Null check before creation.
      Preconditions.checkNotNull(instance);
      return new WelcomeSubcomponentImpl(instance, null);
    }
  }

  // Injector for SignUpFragment.
  public final class SignUpSubcomponentImpl implements
      CoreFragmentModule_ContributeSignUpFragment$mc_core_release.SignUpFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public SignUpSubcomponentImpl(SignUpFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(SignUpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The navigator comes from this injector's memo.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class SignUpSubcomponentFactory implements CoreFragmentModule_ContributeSignUpFragment$mc_core_release.SignUpFragmentSubcomponent.Factory {
    public SignUpSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<SignUpFragment> create(SignUpFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per call.
      return new SignUpSubcomponentImpl(instance, null);
    }
  }

  // Injector for LoginFragment, the class used in the dispatcher example above.
  public final class LoginSubcomponentImpl implements
      CoreFragmentModule_ContributeLoginFragment$mc_core_release.LoginFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public LoginSubcomponentImpl(LoginFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(LoginFragment instance) {
      // Sets the dispatcher first, so child fragments can be injected through it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Reached through loginFragmentSubcomponentFactoryProvider.
  public final class LoginSubcomponentFactory implements CoreFragmentModule_ContributeLoginFragment$mc_core_release.LoginFragmentSubcomponent.Factory {
    public LoginSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<LoginFragment> create(LoginFragment instance) {
      // A null LoginFragment fails here.
      Preconditions.checkNotNull(instance);
      return new LoginSubcomponentImpl(instance, null);
    }
  }

  // Injector for RecoveryFragment.
  public final class RecoverySubcomponentImpl implements
      CoreFragmentModule_ContributeRecoveryFragment$mc_core_release.RecoveryFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public RecoverySubcomponentImpl(RecoveryFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(RecoveryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A RecoveryViewModel here shares the auth repository with login and sign-up.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by RecoveryFragment.class.
  public final class RecoverySubcomponentFactory implements CoreFragmentModule_ContributeRecoveryFragment$mc_core_release.RecoveryFragmentSubcomponent.Factory {
    public RecoverySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<RecoveryFragment> create(RecoveryFragment instance) {
      Preconditions.checkNotNull(instance);
      // Null marker, new injector.
      return new RecoverySubcomponentImpl(instance, null);
    }
  }

  // Injector for CategoriesFragment.
  public final class CategoriesSubcomponentImpl implements
      CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public CategoriesSubcomponentImpl(CategoriesFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(CategoriesFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A categories view model built here sits on the products repository it shares with three
      // other product screens.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class CategoriesSubcomponentFactory implements CoreFragmentModule_ContributeCategoriesFragment$mc_core_release.CategoriesFragmentSubcomponent.Factory {
    public CategoriesSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<CategoriesFragment> create(CategoriesFragment instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new CategoriesSubcomponentImpl(instance, null);
    }
  }

  // Injector for SearchProductsFragment.
  public final class SearchProductsSubcomponentImpl implements
      CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release.SearchProductsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public SearchProductsSubcomponentImpl(SearchProductsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(SearchProductsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Per-injector navigator.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for search injectors.
  public final class SearchProductsSubcomponentFactory implements CoreFragmentModule_ContributeSearchProductsFragment$mc_core_release.SearchProductsFragmentSubcomponent.Factory {
    public SearchProductsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<SearchProductsFragment> create(SearchProductsFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per search fragment.
      return new SearchProductsSubcomponentImpl(instance, null);
    }
  }

  // Injector for ProductsFragment.
  public final class ProductsSubcomponentImpl implements
      CoreFragmentModule_ContributeProductsFragment$mc_core_release.ProductsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public ProductsSubcomponentImpl(ProductsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(ProductsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Same factory, same products repository as categories and search.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by ProductsFragment.class.
  public final class ProductsSubcomponentFactory implements CoreFragmentModule_ContributeProductsFragment$mc_core_release.ProductsFragmentSubcomponent.Factory {
    public ProductsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<ProductsFragment> create(ProductsFragment instance) {
      // A null fragment fails here.
      Preconditions.checkNotNull(instance);
      return new ProductsSubcomponentImpl(instance, null);
    }
  }

  // Injector for ProductDetailFragment.
  public final class ProductDetailSubcomponentImpl implements
      CoreFragmentModule_ContributeProductDetailFragment$mc_core_release.ProductDetailFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public ProductDetailSubcomponentImpl(ProductDetailFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(ProductDetailFragment instance) {
      // Dispatcher for the detail screen's children, such as any options or gallery fragments it
      // hosts.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class ProductDetailSubcomponentFactory implements CoreFragmentModule_ContributeProductDetailFragment$mc_core_release.ProductDetailFragmentSubcomponent.Factory {
    public ProductDetailSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<ProductDetailFragment> create(ProductDetailFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per detail fragment.
      return new ProductDetailSubcomponentImpl(instance, null);
    }
  }

  // Injector for FeaturesDialog. Bottom-sheet kind: only the view-model factory is set.
  public final class FeaturesDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeFeaturesDialog$mc_core_release.FeaturesDialogSubcomponent {
    /**
     * Keeps nothing from the dialog.
     */
    public FeaturesDialogSubcomponentImpl(FeaturesDialog instance) {
    }

    @Override
    public void inject(FeaturesDialog instance) {
      // No navigator or dispatcher, so this dialog cannot act as an injection parent for child
      // fragments.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // Keyed by FeaturesDialog.class.
  public final class FeaturesDialogSubcomponentFactory implements CoreFragmentModule_ContributeFeaturesDialog$mc_core_release.FeaturesDialogSubcomponent.Factory {
    public FeaturesDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<FeaturesDialog> create(FeaturesDialog instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new FeaturesDialogSubcomponentImpl(instance);
    }
  }

  // Injector for OptionsFragment, a full fragment injector despite living beside the dialogs.
  public final class OptionsSubcomponentImpl implements
      CoreFragmentModule_ContributeOptionsFragment$mc_core_release.OptionsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public OptionsSubcomponentImpl(OptionsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(OptionsFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A view model requested here comes from the shared map.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Factory for OptionsFragment injectors.
  public final class OptionsSubcomponentFactory implements CoreFragmentModule_ContributeOptionsFragment$mc_core_release.OptionsFragmentSubcomponent.Factory {
    public OptionsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<OptionsFragment> create(OptionsFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per fragment.
      return new OptionsSubcomponentImpl(instance, null);
    }
  }

  // Injector for QuantityPickerDialog. It uses the plain dialog base injector, not the
  // bottom-sheet one.
  public final class QuantityPickerDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release.QuantityPickerDialogSubcomponent {
    /**
     * Takes only the instance.
     */
    public QuantityPickerDialogSubcomponentImpl(QuantityPickerDialog instance) {
    }

    @Override
    public void inject(QuantityPickerDialog instance) {
      // Only the dialog base's view-model factory member is set.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // The marker is ignored.
  public final class QuantityPickerDialogSubcomponentFactory implements CoreFragmentModule_ContributeQuantityPickerDialog$mc_core_release.QuantityPickerDialogSubcomponent.Factory {
    public QuantityPickerDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<QuantityPickerDialog> create(QuantityPickerDialog instance) {
      // A null dialog fails here.
      Preconditions.checkNotNull(instance);
      return new QuantityPickerDialogSubcomponentImpl(instance);
    }
  }

  // Injector for CartFragment.
  public final class CartSubcomponentImpl implements
      CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public CartSubcomponentImpl(CartFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(CartFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A cart view model built here uses the cart repository, which reads local and preference
      // data only.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by CartFragment.class.
  public final class CartSubcomponentFactory implements CoreFragmentModule_ContributeCartFragment$mc_core_release.CartFragmentSubcomponent.Factory {
    public CartSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<CartFragment> create(CartFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per cart fragment.
      return new CartSubcomponentImpl(instance, null);
    }
  }

  // Injector for CreateOrderFragment.
  public final class CreateOrderSubcomponentImpl implements
      CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release.CreateOrderFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public CreateOrderSubcomponentImpl(CreateOrderFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(CreateOrderFragment instance) {
      // Dispatcher for order-creation children such as table or destination fragments hosted under
      // it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class CreateOrderSubcomponentFactory implements CoreFragmentModule_ContributeCreateOrderFragment$mc_core_release.CreateOrderFragmentSubcomponent.Factory {
    public CreateOrderSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<CreateOrderFragment> create(CreateOrderFragment instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new CreateOrderSubcomponentImpl(instance, null);
    }
  }

  // Injector for DeliveryTypeDialog. It is one of four order-creation dialogs that set only the
  // view-model factory.
  public final class DeliveryTypeDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release.DeliveryTypeDialogSubcomponent {
    /**
     * Keeps nothing.
     */
    public DeliveryTypeDialogSubcomponentImpl(DeliveryTypeDialog instance) {
    }

    @Override
    public void inject(DeliveryTypeDialog instance) {
      // Plain dialog base, like the quantity picker.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // Keyed by DeliveryTypeDialog.class.
  public final class DeliveryTypeDialogSubcomponentFactory implements CoreFragmentModule_ContributeDeliveryTypeDialog$mc_core_release.DeliveryTypeDialogSubcomponent.Factory {
    public DeliveryTypeDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<DeliveryTypeDialog> create(DeliveryTypeDialog instance) {
      // A null dialog fails here.
      Preconditions.checkNotNull(instance);
      return new DeliveryTypeDialogSubcomponentImpl(instance);
    }
  }

  // Injector for DeliveryDayDialog. Same single member as the other delivery dialogs.
  public final class DeliveryDayDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release.DeliveryDayDialogSubcomponent {
    public DeliveryDayDialogSubcomponentImpl(DeliveryDayDialog instance) {
    }

    @Override
    public void inject(DeliveryDayDialog instance) {
      // The shared factory lets this dialog reach the same view models as the order-creation
      // fragment.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // Stateless factory.
  public final class DeliveryDayDialogSubcomponentFactory implements CoreFragmentModule_ContributeDeliveryDayDialog$mc_core_release.DeliveryDayDialogSubcomponent.Factory {
    public DeliveryDayDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<DeliveryDayDialog> create(DeliveryDayDialog instance) {
      Preconditions.checkNotNull(instance);
      // New dialog injector per call.
      return new DeliveryDayDialogSubcomponentImpl(instance);
    }
  }

  // Injector for DeliveryTimeDialog.
  public final class DeliveryTimeDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release.DeliveryTimeDialogSubcomponent {
    public DeliveryTimeDialogSubcomponentImpl(DeliveryTimeDialog instance) {
    }

    @Override
    public void inject(DeliveryTimeDialog instance) {
      // Only the view-model factory; no navigator memo exists for dialog injectors.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // Keyed by DeliveryTimeDialog.class.
  public final class DeliveryTimeDialogSubcomponentFactory implements CoreFragmentModule_ContributeDeliveryTimeDialog$mc_core_release.DeliveryTimeDialogSubcomponent.Factory {
    public DeliveryTimeDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<DeliveryTimeDialog> create(DeliveryTimeDialog instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new DeliveryTimeDialogSubcomponentImpl(instance);
    }
  }

  // Injector for PaymentTypeDialog.
  public final class PaymentTypeDialogSubcomponentImpl implements
      CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release.PaymentTypeDialogSubcomponent {
    public PaymentTypeDialogSubcomponentImpl(PaymentTypeDialog instance) {
    }

    @Override
    public void inject(PaymentTypeDialog instance) {
      // Plain dialog base. The factory is the shared DoubleCheck instance.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // The marker is unused.
  public final class PaymentTypeDialogSubcomponentFactory implements CoreFragmentModule_ContributePaymentTypeDialog$mc_core_release.PaymentTypeDialogSubcomponent.Factory {
    public PaymentTypeDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<PaymentTypeDialog> create(PaymentTypeDialog instance) {
      // A null dialog fails here.
      Preconditions.checkNotNull(instance);
      return new PaymentTypeDialogSubcomponentImpl(instance);
    }
  }

  // Injector for McProfileFragment.
  public final class McProfileSubcomponentImpl implements
      CoreFragmentModule_ContributeMcProfileFragment$mc_core_release.McProfileFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McProfileSubcomponentImpl(McProfileFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McProfileFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A profile view model built here uses the profile repository over network, common and local
      // inputs.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by McProfileFragment.class.
  public final class McProfileSubcomponentFactory implements CoreFragmentModule_ContributeMcProfileFragment$mc_core_release.McProfileFragmentSubcomponent.Factory {
    public McProfileSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McProfileFragment> create(McProfileFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per profile fragment.
      return new McProfileSubcomponentImpl(instance, null);
    }
  }

  // Injector for McOrdersFragment.
  public final class McOrdersSubcomponentImpl implements
      CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release.McOrdersFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McOrdersSubcomponentImpl(McOrdersFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McOrdersFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The orders view model built through this factory takes both order repositories, which are
      // shared with order details.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class McOrdersSubcomponentFactory implements CoreFragmentModule_ContributeMcOrdersFragment$mc_core_release.McOrdersFragmentSubcomponent.Factory {
    public McOrdersSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McOrdersFragment> create(McOrdersFragment instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new McOrdersSubcomponentImpl(instance, null);
    }
  }

  // Injector for CreateOrderTsPayFragment.
  public final class CreateOrderTsPaySubcomponentImpl implements
      CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release.CreateOrderTsPayFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public CreateOrderTsPaySubcomponentImpl(CreateOrderTsPayFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(CreateOrderTsPayFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A payment view model built here uses the payed-order repository shared with the orders
      // screens.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by CreateOrderTsPayFragment.class.
  public final class CreateOrderTsPaySubcomponentFactory implements CoreFragmentModule_ContributeCreateOrderTsPayFragment$mc_core_release.CreateOrderTsPayFragmentSubcomponent.Factory {
    public CreateOrderTsPaySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<CreateOrderTsPayFragment> create(CreateOrderTsPayFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per call.
      return new CreateOrderTsPaySubcomponentImpl(instance, null);
    }
  }

  // Injector for CreateOrderStripeFragment.
  public final class CreateOrderStripeSubcomponentImpl implements
      CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release.CreateOrderStripeFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public CreateOrderStripeSubcomponentImpl(CreateOrderStripeFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(CreateOrderStripeFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // The same payed-order repository backs the Stripe and TsPay view models.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class CreateOrderStripeSubcomponentFactory implements CoreFragmentModule_ContributeCreateOrderStripeFragment$mc_core_release.CreateOrderStripeFragmentSubcomponent.Factory {
    public CreateOrderStripeSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<CreateOrderStripeFragment> create(CreateOrderStripeFragment instance) {
      // A null fragment fails here.
      Preconditions.checkNotNull(instance);
      return new CreateOrderStripeSubcomponentImpl(instance, null);
    }
  }

  // Injector for McOrderDetailsFragment.
  public final class McOrderDetailsSubcomponentImpl implements
      CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release.McOrderDetailsFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McOrderDetailsSubcomponentImpl(McOrderDetailsFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McOrderDetailsFragment instance) {
      // Dispatcher for order-detail children, such as any payment fragments hosted under it.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by McOrderDetailsFragment.class.
  public final class McOrderDetailsSubcomponentFactory implements CoreFragmentModule_ContributeMcOrderDetailsFragment$mc_core_release.McOrderDetailsFragmentSubcomponent.Factory {
    public McOrderDetailsSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McOrderDetailsFragment> create(McOrderDetailsFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per detail fragment.
      return new McOrderDetailsSubcomponentImpl(instance, null);
    }
  }

  // Injector for OtherDestinationFragment.
  public final class OtherDestinationSubcomponentImpl implements
      CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release.OtherDestinationFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public OtherDestinationSubcomponentImpl(OtherDestinationFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(OtherDestinationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // Per-injector navigator.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class OtherDestinationSubcomponentFactory implements CoreFragmentModule_ContributeOtherDestinationFragment$mc_core_release.OtherDestinationFragmentSubcomponent.Factory {
    public OtherDestinationSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<OtherDestinationFragment> create(OtherDestinationFragment instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new OtherDestinationSubcomponentImpl(instance, null);
    }
  }

  // Injector for TableFragment.
  public final class TableSubcomponentImpl implements
      CoreFragmentModule_ContributeTableFragment$mc_core_release.TableFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public TableSubcomponentImpl(TableFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(TableFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // Shares the one view-model factory with every screen.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by TableFragment.class.
  public final class TableSubcomponentFactory implements CoreFragmentModule_ContributeTableFragment$mc_core_release.TableFragmentSubcomponent.Factory {
    public TableSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<TableFragment> create(TableFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per table fragment.
      return new TableSubcomponentImpl(instance, null);
    }
  }

  // Injector for McOrderStripeFragment, bound through the ContributeMcOrderDetailsStripeFragment
  // factory type and keyed by McOrderStripeFragment.class.
  public final class McOrderStripeSubcomponentImpl implements
      CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release.McOrderStripeFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McOrderStripeSubcomponentImpl(McOrderStripeFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McOrderStripeFragment instance) {
      // Dispatcher for this fragment's children.
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class McOrderStripeSubcomponentFactory implements CoreFragmentModule_ContributeMcOrderDetailsStripeFragment$mc_core_release.McOrderStripeFragmentSubcomponent.Factory {
    public McOrderStripeSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McOrderStripeFragment> create(McOrderStripeFragment instance) {
      // A null fragment fails here.
      Preconditions.checkNotNull(instance);
      return new McOrderStripeSubcomponentImpl(instance, null);
    }
  }

  // Injector for McOrderTsPayFragment, bound through the ContributeMcOrderDetailsTsPayFragment
  // factory type.
  public final class McOrderTsPaySubcomponentImpl implements
      CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release.McOrderTsPayFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McOrderTsPaySubcomponentImpl(McOrderTsPayFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McOrderTsPayFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The navigator comes from this injector's SingleCheck.
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Keyed by McOrderTsPayFragment.class.
  public final class McOrderTsPaySubcomponentFactory implements CoreFragmentModule_ContributeMcOrderDetailsTsPayFragment$mc_core_release.McOrderTsPayFragmentSubcomponent.Factory {
    public McOrderTsPaySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McOrderTsPayFragment> create(McOrderTsPayFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per call.
      return new McOrderTsPaySubcomponentImpl(instance, null);
    }
  }

  // Injector for McProductGalleryFragment.
  public final class McProductGallerySubcomponentImpl implements
      CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release.McProductGalleryFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McProductGallerySubcomponentImpl(McProductGalleryFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McProductGalleryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A view model requested here comes from the shared map.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class McProductGallerySubcomponentFactory implements CoreFragmentModule_ContributeMcProductGalleryFragment$mc_core_release.McProductGalleryFragmentSubcomponent.Factory {
    public McProductGallerySubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McProductGalleryFragment> create(McProductGalleryFragment instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new McProductGallerySubcomponentImpl(instance, null);
    }
  }

  // Injector for McAddressDialog. Plain dialog kind: only the view-model factory is set.
  public final class McAddressDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent {
    /**
     * Keeps nothing from the dialog.
     */
    public McAddressDialogSubcomponentImpl(McAddressDialog instance) {
    }

    @Override
    public void inject(McAddressDialog instance) {
      // An address view model built through this factory uses the network-only address repository.
      BaseDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // Reached through mcAddressDialogSubcomponentFactoryProvider, whose field type carries the
  // ContributeAddress2Dialog name.
  public final class McAddressDialogSubcomponentFactory implements CoreFragmentModule_ContributeAddress2Dialog$mc_core_release.McAddressDialogSubcomponent.Factory {
    public McAddressDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McAddressDialog> create(McAddressDialog instance) {
      // A null dialog fails here.
      Preconditions.checkNotNull(instance);
      return new McAddressDialogSubcomponentImpl(instance);
    }
  }

  // Injector for ChangeSalesPointDialog. Bottom-sheet kind, view-model factory only.
  public final class ChangeSalesPointDialogSubcomponentImpl implements
      CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release.ChangeSalesPointDialogSubcomponent {
    public ChangeSalesPointDialogSubcomponentImpl(ChangeSalesPointDialog instance) {
    }

    @Override
    public void inject(ChangeSalesPointDialog instance) {
      // Bottom-sheet base, like the home contact and news filter dialogs.
      BaseBottomSheetDialogFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }
  }

  // Keyed by ChangeSalesPointDialog.class.
  public final class ChangeSalesPointDialogSubcomponentFactory implements CoreFragmentModule_ContributeChangeSalesPointDialog$mc_core_release.ChangeSalesPointDialogSubcomponent.Factory {
    public ChangeSalesPointDialogSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<ChangeSalesPointDialog> create(ChangeSalesPointDialog instance) {
      // Null check first.
      Preconditions.checkNotNull(instance);
      return new ChangeSalesPointDialogSubcomponentImpl(instance);
    }
  }

  // Injector for McDeleteAccountFragment, the last fragment entry in the dispatcher map.
  public final class McDeleteAccountFragmentSubcomponentImpl implements
      CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release.McDeleteAccountFragmentSubcomponent {
    public Provider<INavigator> provideNavigatorProvider =
        SingleCheck.provider(ProviderModule_ProvideNavigator2Factory.create(DaggerAppComponent.this.providerModule));

    public McDeleteAccountFragmentSubcomponentImpl(McDeleteAccountFragment instance,
        MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public void inject(McDeleteAccountFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // A DeleteAccountViewModel built here shares the auth repository with the login and sign-up
      // screens.
      BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      BaseFragment_MembersInjector.injectNavigator(instance, provideNavigatorProvider.get());
    }
  }

  // Stateless factory.
  public final class McDeleteAccountFragmentSubcomponentFactory implements CoreFragmentModule_ContributeMcDeleteAccountFragment$mc_core_release.McDeleteAccountFragmentSubcomponent.Factory {
    public McDeleteAccountFragmentSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McDeleteAccountFragment> create(McDeleteAccountFragment instance) {
      Preconditions.checkNotNull(instance);
      // New injector per fragment.
      return new McDeleteAccountFragmentSubcomponentImpl(instance, null);
    }
  }

  // Injector for the messaging service. It sets one repository and no view-model factory,
  // navigator or dispatcher.
  public final class McFirebaseMessagingServiceSubcomponentImpl implements
      CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release.McFirebaseMessagingServiceSubcomponent {
    /**
     * Keeps nothing from the service.
     */
    public McFirebaseMessagingServiceSubcomponentImpl(McFirebaseMessagingService instance) {
    }

    @Override
    public void inject(McFirebaseMessagingService instance) {
      // The outer component is read explicitly because both the module and the notification
      // repository provider live on it.
      DaggerAppComponent component = DaggerAppComponent.this;
      // Calls the ProviderModule notification binding directly on each inject(), passing the
      // memoized FiNotificationRepository. The result is set on the service, and the first
      // injection builds that repository.
      McFirebaseMessagingService_MembersInjector.injectRepo(instance,
          ProviderModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(component.providerModule,
          component.fiNotificationRepositoryProvider.get()));
    }
  }

  // Keyed by McFirebaseMessagingService.class. The application's dispatcher is the one that
  // resolves it.
  public final class McFirebaseMessagingServiceSubcomponentFactory implements CoreFragmentModule_ContributeMcFirebaseMessagingService$mc_core_release.McFirebaseMessagingServiceSubcomponent.Factory {
    public McFirebaseMessagingServiceSubcomponentFactory(MainActivitySubcomponentFactoryProvider marker) {
    }

    @Override
    public AndroidInjector<McFirebaseMessagingService> create(McFirebaseMessagingService instance) {
      // A null service fails here with NullPointerException.
      Preconditions.checkNotNull(instance);
      // New injector per service instance; the marker is not passed on.
      return new McFirebaseMessagingServiceSubcomponentImpl(instance);
    }
  }
}
