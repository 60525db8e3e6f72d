package com.torvifen.mc.navigator

/**
 * Implemented by the holders of a NavController (MainActivity, and MainFragment for its bottom
 * navigation) so that the app's [INavigator] can drive them.
 */
interface InternalNavigator {

    /**
     * The id of the current destination, or null when the controller has none yet.
     */
    fun currentDestination(): Int?

    /**
     * The id of the destination of this controller that shows [screen]: for the MainActivity,
     * the MainFragment's id for every screen that lives inside it. Null when this controller has
     * no destination for it.
     */
    fun screenToDestination(screen: Screen): Int?

    /**
     * Navigates this controller to [screen].
     */
    fun navigate(screen: Screen)
}
