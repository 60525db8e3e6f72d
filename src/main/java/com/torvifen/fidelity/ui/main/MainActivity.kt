package com.torvifen.fidelity.ui.main

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import com.torvifen.fidelity.MainNavigationDirections
import com.torvifen.fidelity.R
import com.torvifen.fidelity.navigator.MainNavigator
import com.torvifen.fidelity.ui.salesPoints.AuthSalesPointsFragmentDirections
import com.torvifen.mc.navigator.InternalNavigator
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.base.BaseActivity
import com.torvifen.mc.ui.createOrder.CreateOrderFragmentDirections
import com.torvifen.mc.ui.productDetail.ProductDetailFragmentDirections

/**
 * The launcher: hosts main_navigation (nav host mainActivityNavHost) and is, for FiNavigator, the
 * [InternalNavigator] of every screen outside the MainFragment: the start (log-in, sign-up,
 * recovery, the sales point choice), product detail and order creation. Every other screen lives in
 * the MainFragment, which this activity shows for it (FiNavigator then hands the screen to the
 * MainFragment).
 *
 * A tapped notification (BaseActivity.handleNotificationIntent) opens the prepaid accounts, the
 * news item or the order list; one that arrives while the app is still starting (or nobody has
 * entered yet) waits until the main screen shows.
 */
class MainActivity : BaseActivity(), InternalNavigator {

    // region Fields

    private val mainNavigator = MainNavigator(this)

    /**
     * The notification action waiting for the main screen; a newer notification replaces it.
     */
    private var pendingNotification: (() -> Unit)? = null

    /**
     * Kept in a field, so the same instance that was added can later be removed.
     */
    private val mainScreenListener = NavController.OnDestinationChangedListener { controller, destination, _ ->
        onDestinationChanged(controller, destination)
    }

    // endregion

    // region LifeCycle methods

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The permission is asked on first creation only, not again when the activity is recreated
        // with a saved state.
        if (savedInstanceState == null) {
            requestNotificationPermission()
        }
    }

    override fun onDestroy() {
        // The waiting action dies with this activity; a recreated activity starts with none.
        pendingNotification = null
        super.onDestroy()
    }

    // endregion

    // region Notifications

    override fun onTransactionNotification() {
        onNotification { navigator.navigateToPrepaidAccounts() }
    }

    override fun onCommunicationNotification(communicationId: Long) {
        onNotification { navigator.navigateToNewsDetail(communicationId) }
    }

    override fun onOrderNotification(orderId: String) {
        // orderId is not used; every order notification opens the order list.
        onNotification { navigator.navigateToOrderList() }
    }

    /**
     * Runs [action] now unless the app is still at its start (splash, welcome, log-in, the sales
     * point choice): then it runs once the main screen shows.
     */
    private fun onNotification(action: () -> Unit) {
        // A null destination (nothing shown yet) counts as the start, so the action waits.
        val current = mainNavigator.currentDestination()
        if (current != null && current !in START_DESTINATIONS) {
            action()
        } else {
            pendingNotification = action
            // NavController calls a newly added listener at once with the current destination, if
            // there is one. Here that is a start screen, so it keeps waiting.
            findNavController(R.id.mainActivityNavHost).addOnDestinationChangedListener(mainScreenListener)
        }
    }

    private fun onDestinationChanged(controller: NavController, destination: NavDestination) {
        // Any other destination leaves the listener in place until the main screen shows.
        if (destination.id != R.id.mainFragment) return

        // Removed before running, so the action runs at most once per wait.
        controller.removeOnDestinationChangedListener(mainScreenListener)
        val action = pendingNotification ?: return
        pendingNotification = null
        // The MainFragment is not resumed yet: FiNavigator keeps the screen until it is.
        action()
    }

    /**
     * Android 13 and later show notifications only with the user's permission.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT < 33) return
        if (ContextCompat.checkSelfPermission(this, PERMISSION_POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return
        ActivityCompat.requestPermissions(this, arrayOf(PERMISSION_POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS)
    }

    // endregion

    // region InternalNavigator

    override fun currentDestination(): Int? = mainNavigator.currentDestination()

    /**
     * Never null here: every screen not listed maps to the MainFragment.
     */
    override fun screenToDestination(screen: Screen): Int? = destinationOf(screen)

    /**
     * The sales point detail is decided by what is shown now, so the same screen can map to
     * different destinations.
     */
    private fun destinationOf(screen: Screen): Int = when (screen) {
        is Screen.FiScreen.AuthScreen.SalesPoints -> R.id.authSalesPointsFragment
        is Screen.McScreen.AuthScreen.Login -> R.id.loginFragment
        is Screen.McScreen.AuthScreen.SignUp -> R.id.signUpFragment
        is Screen.McScreen.AuthScreen.Recovery -> R.id.recoveryFragment
        is Screen.McScreen.ProductDetailsScreen.ProductDetail -> R.id.productDetailFragment
        is Screen.McScreen.ProductDetailsScreen.ProductDetailOptions -> R.id.optionsFragment
        is Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures -> R.id.featuresDialog
        is Screen.McScreen.CreateOrderScreen.TsPay -> R.id.createOrderTsPayFragment
        is Screen.McScreen.CreateOrderScreen.Stripe -> R.id.createOrderStripeFragment
        // The sign-in's sales point choice has a detail of its own; elsewhere the detail is in a tab.
        is Screen.FiScreen.SalesPointsScreen.SalesPointDetail ->
            if (currentDestination() in AUTH_SALES_POINTS_DESTINATIONS) R.id.authSalesPointDetailFragment else R.id.mainFragment
        else -> R.id.mainFragment
    }

    override fun navigate(screen: Screen) {
        // Read once here, before destinationOf, and used to choose between a graph action and a
        // direct jump.
        val current = currentDestination()

        when (val destination = destinationOf(screen)) {
            R.id.mainFragment -> showMainScreen(current)
            R.id.authSalesPointsFragment -> mainNavigator.navigate(
                when (current) {
                    // The splash has its own action to the sales points.
                    R.id.splashFragment -> MainNavigationDirections.actionSplashToSalesPoints()
                    // From the welcome screen, or a log-in or sign-up, the whole start is left behind.
                    else -> MainNavigationDirections.actionWelcomeToSalesPoints()
                }
            )
            R.id.authSalesPointDetailFragment -> {
                // The cast holds, because only SalesPointDetail maps to this destination.
                val salesPointId = (screen as Screen.FiScreen.SalesPointsScreen.SalesPointDetail).salesPointId
                mainNavigator.navigate(
                    if (current == R.id.authSalesPointsFragment) {
                        AuthSalesPointsFragmentDirections.actionSalesPointsToSalesPointDetail(salesPointId)
                    } else {
                        // Anywhere other than the list, it goes straight to the detail by id, with
                        // the id passed by its argument name.
                        DestinationDirections(destination, bundleOf("salesPointId" to salesPointId))
                    }
                )
            }
            R.id.productDetailFragment -> {
                val productDetail = screen as Screen.McScreen.ProductDetailsScreen.ProductDetail
                val arguments = bundleOf("itemId" to productDetail.itemId)
                // With no cart item the key is left out rather than put as null.
                productDetail.cartItemId?.let { arguments.putLong("cartItemId", it) }
                // Through the graph, which holds what product detail's screens share.
                mainNavigator.navigate(DestinationDirections(R.id.productDetailNavigation, arguments))
            }
            R.id.optionsFragment -> mainNavigator.navigate(
                if (current == R.id.productDetailFragment) {
                    ProductDetailFragmentDirections.actionProductDetailToOptions()
                } else {
                    ActionOnlyNavDirections(destination)
                }
            )
            R.id.featuresDialog -> {
                val features = screen as Screen.McScreen.ProductDetailsScreen.ProductDetailFeatures
                mainNavigator.navigate(
                    when {
                        // Away from product detail, it goes straight there with addingToCart only;
                        // from it, fromAddToCart picks one of two actions.
                        current != R.id.productDetailFragment ->
                            DestinationDirections(destination, bundleOf("addingToCart" to features.addingToCart))
                        features.fromAddToCart ->
                            ProductDetailFragmentDirections.actionProductDetailToFeaturesAddingToCart(features.addingToCart)
                        else ->
                            ProductDetailFragmentDirections.actionProductDetailToFeatures(features.addingToCart)
                    }
                )
            }
            R.id.createOrderTsPayFragment -> {
                val tsPay = screen as Screen.McScreen.CreateOrderScreen.TsPay
                mainNavigator.navigate(
                    if (current == R.id.createOrderFragment) {
                        CreateOrderFragmentDirections.actionCreateOrderToTsPay(tsPay.salesPointId, tsPay.orderId, tsPay.tsPayUrl)
                    } else {
                        DestinationDirections(
                            destination,
                            bundleOf("salesPointId" to tsPay.salesPointId, "orderId" to tsPay.orderId, "tsPayUrl" to tsPay.tsPayUrl)
                        )
                    }
                )
            }
            R.id.createOrderStripeFragment -> {
                val stripe = screen as Screen.McScreen.CreateOrderScreen.Stripe
                mainNavigator.navigate(
                    if (current == R.id.createOrderFragment) {
                        CreateOrderFragmentDirections.actionCreateOrderToStripe(
                            stripe.salesPointId, stripe.orderId, stripe.stripePublishableKey, stripe.total, stripe.secret
                        )
                    } else {
                        DestinationDirections(
                            destination,
                            bundleOf(
                                "salesPointId" to stripe.salesPointId,
                                "orderId" to stripe.orderId,
                                "stripePublishableKey" to stripe.stripePublishableKey,
                                "total" to stripe.total,
                                "secret" to stripe.secret
                            )
                        )
                    }
                )
            }
            // Log-in, sign-up and recovery go on top of what is shown.
            else -> mainNavigator.navigate(destination)
        }
    }

    /**
     * Shows the MainFragment: back to it when it is on the back stack (leaving product detail, the
     * order form or a log-in opened from it), otherwise in place of the whole start.
     */
    private fun showMainScreen(current: Int?) {
        when (current) {
            // From the splash or the sales point choice, their own actions lead to the main
            // screen.
            R.id.splashFragment -> mainNavigator.navigate(MainNavigationDirections.actionSplashToMain())
            R.id.authSalesPointsFragment -> mainNavigator.navigate(AuthSalesPointsFragmentDirections.actionSalesPointsToMain())
            else -> if (mainNavigator.popBackStack(R.id.mainFragment, false) != true) {
                mainNavigator.navigate(MainNavigationDirections.actionWelcomeToMain())
            }
        }
    }

    // endregion

    /**
     * Navigation to a destination (or graph) of main_navigation by its id, with [arguments].
     */
    private class DestinationDirections(private val destinationId: Int, private val args: Bundle) : NavDirections {
        /**
         * NavController accepts a destination id where an action id is expected and goes straight
         * there, without any action's options.
         */
        override fun getActionId(): Int = destinationId

        override fun getArguments(): Bundle = args
    }

    private companion object {
        const val PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS"
        const val REQUEST_NOTIFICATIONS = 1

        /** Where nobody has entered the app yet. */
        val START_DESTINATIONS = setOf(
            R.id.splashFragment,
            R.id.welcomeFragment,
            R.id.loginFragment,
            R.id.signUpFragment,
            R.id.recoveryFragment,
            R.id.authSalesPointsFragment,
            R.id.authSalesPointDetailFragment
        )

        /**
         * The sign-in's own sales point screens; a detail opened from them stays in the start
         * flow.
         */
        val AUTH_SALES_POINTS_DESTINATIONS = setOf(R.id.authSalesPointsFragment, R.id.authSalesPointDetailFragment)
    }
}
