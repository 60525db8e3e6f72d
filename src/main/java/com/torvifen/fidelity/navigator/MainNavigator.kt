/*
 * Wraps the MainActivity's NavController, the one for the host R.id.mainActivityNavHost, and looks
 * it up again on every call through a weak reference to the activity. Once the activity has been
 * collected, each method does nothing or returns null, so callers must handle null results.
 */
package com.torvifen.fidelity.navigator

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController

import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity

import java.lang.ref.WeakReference

class MainNavigator(mainActivity: MainActivity) {

    /**
     * Held weakly, so this object never keeps the activity alive.
     */
    private val mainActivityRef = WeakReference(mainActivity)

    private fun getNavController(): NavController? = mainActivityRef.get()?.findNavController(R.id.mainActivityNavHost)

    fun currentDestination(): Int? {
        return getNavController()?.currentDestination?.id
    }

    fun navigate(destination: Int){
        getNavController()?.navigate(destination)
    }

    fun navigate(directions: NavDirections){
        getNavController()?.navigate(directions)
    }

    /**
     * Null means the activity is gone, which is not the same as false, where nothing was popped.
     */
    fun popBackStack(): Boolean? = getNavController()?.popBackStack()

    fun popBackStack(@IdRes destinationId: Int, inclusive: Boolean): Boolean? = getNavController()?.popBackStack(destinationId, inclusive)

}
