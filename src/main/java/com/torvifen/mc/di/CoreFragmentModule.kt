/*
 * Registers the core's fragments, dialogs and one messaging service for member injection through
 * dagger.android. Each abstract function, annotated with @ContributesAndroidInjector, is never
 * called. Dagger reads only its return type, builds a subcomponent for that class, and binds the
 * subcomponent's factory into a map keyed by the class. At runtime the dispatching injector looks
 * up the instance's concrete class in that map and fills its @Inject members. A class missing from
 * this list has no map entry, so injecting it fails at runtime rather than at build time.
 */
package com.torvifen.mc.di

import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.auth.login.LoginFragment
import com.torvifen.mc.ui.auth.recovery.RecoveryFragment
import com.torvifen.mc.ui.auth.signUp.SignUpFragment
import com.torvifen.mc.ui.auth.splash.SplashFragment
import com.torvifen.mc.ui.auth.welcome.WelcomeFragment
import com.torvifen.mc.ui.cart.CartFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.deliveryDay.DeliveryDayDialog
import com.torvifen.mc.ui.createOrder.deliveryTime.DeliveryTimeDialog
import com.torvifen.mc.ui.createOrder.deliveryType.DeliveryTypeDialog
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.createOrder.paymentType.PaymentTypeDialog
import com.torvifen.mc.ui.createOrder.stripe.CreateOrderStripeFragment
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.createOrder.tsPay.CreateOrderTsPayFragment
import com.torvifen.mc.ui.deleteAccount.McDeleteAccountFragment
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import com.torvifen.mc.ui.orders.McOrderStripeFragment
import com.torvifen.mc.ui.orders.McOrderTsPayFragment
import com.torvifen.mc.ui.orders.McOrdersFragment
import com.torvifen.mc.ui.productDetail.ProductDetailFragment
import com.torvifen.mc.ui.productDetail.QuantityPickerDialog
import com.torvifen.mc.ui.productDetail.feature.FeaturesDialog
import com.torvifen.mc.ui.productDetail.gallery.McProductGalleryFragment
import com.torvifen.mc.ui.productDetail.option.OptionsFragment
import com.torvifen.mc.ui.products.categories.CategoriesFragment
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog
import com.torvifen.mc.ui.products.products.ProductsFragment
import com.torvifen.mc.ui.products.search.SearchProductsFragment
import com.torvifen.mc.ui.profile.McProfileFragment
import com.torvifen.mc.ui.service.McFirebaseMessagingService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * The shared core's fragments, dialogs and messaging service: each gets a subcomponent that injects
 * it (see the generated `CoreFragmentModule_Contribute*$mc_core_release` classes).
 */
@Module
abstract class CoreFragmentModule {

    /**
     * The function name only sets the name of the matching module class; here that is
     * CoreFragmentModule_ContributeSplashFragment$mc_core_release.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeSplashFragment(): SplashFragment

    @ContributesAndroidInjector
    internal abstract fun contributeWelcomeFragment(): WelcomeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSignUpFragment(): SignUpFragment

    @ContributesAndroidInjector
    internal abstract fun contributeLoginFragment(): LoginFragment

    @ContributesAndroidInjector
    internal abstract fun contributeRecoveryFragment(): RecoveryFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCategoriesFragment(): CategoriesFragment

    @ContributesAndroidInjector
    internal abstract fun contributeSearchProductsFragment(): SearchProductsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProductsFragment(): ProductsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeProductDetailFragment(): ProductDetailFragment

    /**
     * Dialogs register the same way as fragments, since the map key is the class object, not a
     * fragment type.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeFeaturesDialog(): FeaturesDialog

    @ContributesAndroidInjector
    internal abstract fun contributeOptionsFragment(): OptionsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeQuantityPickerDialog(): QuantityPickerDialog

    /**
     * Listing the same class twice would put two factories under one ClassKey, and Dagger rejects
     * duplicate map keys.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeCartFragment(): CartFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCreateOrderFragment(): CreateOrderFragment

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryTypeDialog(): DeliveryTypeDialog

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryDayDialog(): DeliveryDayDialog

    @ContributesAndroidInjector
    internal abstract fun contributeDeliveryTimeDialog(): DeliveryTimeDialog

    @ContributesAndroidInjector
    internal abstract fun contributePaymentTypeDialog(): PaymentTypeDialog

    @ContributesAndroidInjector
    internal abstract fun contributeMcProfileFragment(): McProfileFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcOrdersFragment(): McOrdersFragment

    /**
     * The TsPay and Stripe order-creation screens are separate classes, so each needs its own
     * entry even though they share a flow.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeCreateOrderTsPayFragment(): CreateOrderTsPayFragment

    @ContributesAndroidInjector
    internal abstract fun contributeCreateOrderStripeFragment(): CreateOrderStripeFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcOrderDetailsFragment(): McOrderDetailsFragment

    @ContributesAndroidInjector
    internal abstract fun contributeOtherDestinationFragment(): OtherDestinationFragment

    @ContributesAndroidInjector
    internal abstract fun contributeTableFragment(): TableFragment

    /**
     * The name says OrderDetailsStripe but the injected class is McOrderStripeFragment from the
     * orders package; only the return type decides which instances this subcomponent injects.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMcOrderDetailsStripeFragment(): McOrderStripeFragment

    /**
     * Same mismatch as above: the name mentions order details, while the class injected is
     * McOrderTsPayFragment.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMcOrderDetailsTsPayFragment(): McOrderTsPayFragment

    @ContributesAndroidInjector
    internal abstract fun contributeMcProductGalleryFragment(): McProductGalleryFragment

    /**
     * Address2 appears only in the name; the entry is keyed by McAddressDialog, which is the class
     * the matching module binds.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeAddress2Dialog(): McAddressDialog

    /**
     * ChangeSalesPointDialog lives in the categories package, but the map lookup uses only its
     * class, so its package has no effect here.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeChangeSalesPointDialog(): ChangeSalesPointDialog

    @ContributesAndroidInjector
    internal abstract fun contributeMcDeleteAccountFragment(): McDeleteAccountFragment

    /**
     * A Service is keyed in the same class map as the fragments, so McFirebaseMessagingService is
     * injected through this module's subcomponent like the screens above.
     */
    @ContributesAndroidInjector
    internal abstract fun contributeMcFirebaseMessagingService(): McFirebaseMessagingService
}
