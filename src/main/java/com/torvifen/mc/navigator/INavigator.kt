package com.torvifen.mc.navigator

/**
 * What screens call to move elsewhere; injected into BaseActivity and BaseFragment as `navigator`.
 * Each app supplies one implementation (the loyalty app's is FiNavigator).
 */
interface INavigator {

    /**
     * Shows [screen]; does nothing when it is already the current destination.
     */
    fun goTo(screen: Screen)

    /**
     * The id of the MainActivity's current destination, or null when there is none.
     */
    fun mainCurrentDestination(): Int?

    /**
     * Secondary start of the marketplace flavour; apps without it do nothing.
     */
    fun navigateToMpSecondary()

    fun navigateToMainScreen()

    fun navigateToNewsDetail(communicationId: Long)

    /**
     * The cart, after an order's items were copied into it.
     */
    fun navigateToFiCartAfterOrderCopy()

    fun navigateToPrepaidAccounts()

    fun navigateToSalesPoints()

    /**
     * These defaults go through goTo, so an app that overrides goTo changes them too.
     */
    fun navigateToLogin() {
        goTo(Screen.McScreen.AuthScreen.Login)
    }

    /**
     * The order list, where a payment flow ends whether or not the order was paid.
     */
    fun navigateToOrderList() {
        // Like navigateToLogin, this needs no override unless an app routes orders elsewhere.
        goTo(Screen.McScreen.OrdersScreen.Orders)
    }
}
