package com.torvifen.mc.navigator

import java.math.BigDecimal

/**
 * Every destination a screen can ask the navigator for, through [INavigator.goTo].
 *
 * FiScreen holds the loyalty app's own screens, McScreen those of the shared mobile-commerce core.
 * The group a screen belongs to (AuthScreen, HomeScreen, ...) says where it lives; mapping a screen
 * to a destination id and navigating to it is the job of each [InternalNavigator] (MainActivity
 * for the screens outside the MainFragment, MainFragment for those inside its bottom navigation).
 *
 * Screens without arguments are objects; screens with arguments are data classes, so two requests
 * for the same screen with the same arguments are equal.
 */
sealed class Screen {

    /**
     * Screens are picked by type in the navigators, so moving a screen to another group changes
     * which InternalNavigator handles it.
     */
    sealed class FiScreen : Screen() {

        sealed class AuthScreen : FiScreen() {
            /** The choice of sales points during sign-in, before the main screen. */
            object SalesPoints : AuthScreen()
        }

        sealed class HomeScreen : FiScreen() {
            object Home : HomeScreen()

            /** The contact list of the sales points; [reason] is "phone", "email" or "city". */
            data class SalesPointContact(val reason: String) : HomeScreen()
        }

        sealed class NewsScreen : FiScreen() {
            object News : NewsScreen()

            data class NewsDetail(val communicationId: Long) : NewsScreen()
        }

        sealed class GalleryScreen : FiScreen() {
            object Gallery : GalleryScreen()
        }

        /**
         * This SalesPoints is not AuthScreen.SalesPoints. The group decides whether the main
         * screen's list or the sign-in choice is shown.
         */
        sealed class SalesPointsScreen : FiScreen() {
            /** The sales points list reached from the main screen (not the sign-in choice). */
            object SalesPoints : SalesPointsScreen()

            data class SalesPointDetail(val salesPointId: Long) : SalesPointsScreen()
        }

        sealed class OtherScreen : FiScreen() {
            object MyId : OtherScreen()

            /** The prepaid accounts list. */
            object Credit : OtherScreen()

            data class CreditTransactions(val prepaidAccountId: Long) : OtherScreen()

            data class Content(val contentId: Long) : OtherScreen()

            data class ContentItem(val contentItemId: Long) : OtherScreen()

            object PointsPrograms : OtherScreen()

            data class PointProgramDetail(val pointsProgramId: Long) : OtherScreen()
        }
    }

    /**
     * McScreen's AuthScreen and OtherScreen share names with FiScreen's, but they are distinct
     * types. Imports and `when` branches need the outer name to tell them apart.
     */
    sealed class McScreen : Screen() {

        sealed class AuthScreen : McScreen() {
            object Login : AuthScreen()

            object SignUp : AuthScreen()

            object Recovery : AuthScreen()
        }

        sealed class ProfileScreen : McScreen() {
            object Profile : ProfileScreen()
        }

        sealed class OtherScreen : McScreen() {
            object DeleteAccount : OtherScreen()
        }

        sealed class ProductsScreen : McScreen() {
            /** Products of a category, or the results of a search text; either may be null. */
            data class Products(val categoryId: String?, val query: String?) : ProductsScreen()

            object Search : ProductsScreen()
        }

        sealed class ProductDetailsScreen : McScreen() {
            /** [cartItemId] is set when an item already in the cart is being edited. */
            data class ProductDetail(val itemId: String, val cartItemId: Long?) : ProductDetailsScreen()

            /** [addingToCart] is true when the product is being added, false when a cart item is edited. */
            data class ProductDetailOptions(val addingToCart: Boolean) : ProductDetailsScreen()

            /**
             * [addingToCart] as for the options; [fromAddToCart] is true when the features are
             * chosen on the way to adding the product to the cart (the "AddingToCart" action).
             */
            data class ProductDetailFeatures(val addingToCart: Boolean, val fromAddToCart: Boolean) : ProductDetailsScreen()
        }

        sealed class CartScreen : McScreen() {
            object Cart : CartScreen()
        }

        /**
         * Stripe's equality compares total with BigDecimal.equals, which includes the scale, so
         * 10.0 and 10.00 make two unequal requests. A data class's toString lists every property,
         * secret and tsPayUrl included.
         */
        sealed class CreateOrderScreen : McScreen() {
            /** Payment of a just created order through TsPay. */
            data class TsPay(val salesPointId: Long, val orderId: String, val tsPayUrl: String) : CreateOrderScreen()

            /** Payment of a just created order through Stripe, for [total] with the client [secret]. */
            data class Stripe(
                val salesPointId: Long,
                val orderId: String,
                val stripePublishableKey: String,
                val total: BigDecimal,
                val secret: String
            ) : CreateOrderScreen()
        }

        /**
         * OrderDetailTsPay carries the same arguments as CreateOrderScreen.TsPay, but it belongs
         * to the orders group.
         */
        sealed class OrdersScreen : McScreen() {
            /** The order list, where [INavigator.navigateToOrderList] leads. */
            object Orders : OrdersScreen()

            /** Payment through TsPay of an order still pending in the order list. */
            data class OrderDetailTsPay(val salesPointId: Long, val orderId: String, val tsPayUrl: String) : OrdersScreen()
        }
    }
}
