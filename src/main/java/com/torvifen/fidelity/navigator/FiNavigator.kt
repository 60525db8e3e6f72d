package com.torvifen.fidelity.navigator

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.torvifen.fidelity.R
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.main.MainFragment
import com.torvifen.mc.navigator.INavigator
import com.torvifen.mc.navigator.InternalNavigator
import com.torvifen.mc.navigator.Screen

import java.lang.ref.WeakReference

/**
 * Singleton that routes every screen change either to the MainActivity navigator or, for
 * destinations inside the MainFragment, to the MainFragment navigator; both are tracked through
 * lifecycle callbacks.
 */
object FiNavigator : INavigator {

    /**
     * Weak references so this process-wide object does not keep a destroyed activity or fragment
     * alive; a cleared reference makes the matching navigator null.
     */
    private var mainFragmentRef: WeakReference<InternalNavigator>? = null
    private var mainActivityRef: WeakReference<InternalNavigator>? = null

    /**
     * Holds at most one screen; a newer goTo overwrites an older pending one before it is
     * consumed.
     */
    private var pendingScreen: Screen? = null

    /**
     * Must run before MainActivity is created, otherwise onActivityCreated is missed and goTo
     * throws for lack of an activity navigator.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(activityLifeCycleCallbacks)
    }

    private fun getMainActivityNavigator(): InternalNavigator? {
        return mainActivityRef?.get()
    }

    private fun getMainFragmentNavigator(): InternalNavigator? {
        return mainFragmentRef?.get()
    }

    /**
     * @param screen Destination screen
     *
     * Case: the destination is outside the MainFragment and equals the current one ->
     * No-op
     *
     * Case: the destination is outside the MainFragment and differs from the current one ->
     * The MainActivity navigates to it.
     *
     * Case: the destination is inside the MainFragment while the MainActivity shows another destination ->
     * The screen is kept pending and the MainActivity navigates; the pending screen is handled when the MainFragment resumes.
     *
     * Case: the MainActivity already shows the MainFragment ->
     * The MainFragment navigates if the destination differs; if it has no current destination yet, the screen is kept pending.
     */
    override fun goTo(screen: Screen) {

        // Throws when MainActivity is not alive or its nav controller has no current destination
        // yet, so callers must not navigate before the activity exists.
        val currentDestination = getMainActivityNavigator()?.currentDestination() ?: throw Throwable("Missing main activity current destination")
        val nextDestination = getMainActivityNavigator()?.screenToDestination(screen) ?: throw Throwable("Missing main activity next destination")

        if (nextDestination != R.id.mainFragment && currentDestination == nextDestination) {
            // No-op
            return
        } else if (nextDestination != R.id.mainFragment && currentDestination != nextDestination) {
            getMainActivityNavigator()?.navigate(screen)
        } else if (currentDestination != R.id.mainFragment) {
            // Set before navigating so the screen is still waiting when the MainFragment resumes
            // and replays it.
            pendingScreen = screen
            getMainActivityNavigator()?.navigate(screen)
        } else {

            // The MainFragment may be paused or not yet set up; keeping the screen pending lets
            // onFragmentResumed deliver it later instead of dropping it.
            val currentBottomNavDestination = getMainFragmentNavigator()?.currentDestination() ?: run {
                pendingScreen = screen
                return
            }
            val nextBottomNavDestination = getMainFragmentNavigator()?.screenToDestination(screen) ?: throw Throwable("Missing main fragment next destination")

            // Skips navigation when the bottom navigation already shows this destination, avoiding
            // a duplicate entry on its back stack.
            if (currentBottomNavDestination != nextBottomNavDestination) {
                getMainFragmentNavigator()?.navigate(screen)
            }
        }
    }

    override fun mainCurrentDestination() = getMainActivityNavigator()?.currentDestination()

    override fun navigateToMpSecondary() {
        // Nothing to do for FI
    }

    override fun navigateToMainScreen() {
        goTo(Screen.FiScreen.HomeScreen.Home)
    }

    override fun navigateToNewsDetail(communicationId: Long) {
        goTo(Screen.FiScreen.NewsScreen.NewsDetail(communicationId))
    }

    override fun navigateToFiCartAfterOrderCopy() {
        goTo(Screen.McScreen.CartScreen.Cart)
    }

    override fun navigateToPrepaidAccounts() {
        goTo(Screen.FiScreen.OtherScreen.Credit)
    }

    override fun navigateToSalesPoints() {
        goTo(Screen.FiScreen.AuthScreen.SalesPoints)
    }

    /* CALLBACKS */

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {


        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            super.onFragmentCreated(fm, f, savedInstanceState)
            // Captured on creation as well as on resume, so the reference exists while the
            // fragment is being set up.
            if (f is MainFragment) {
                mainFragmentRef = WeakReference(f)
            }
        }

        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            super.onFragmentResumed(fm, f)
            if (f is MainFragment) {
                mainFragmentRef = WeakReference(f)
            }

            // Check if the MainFragment navigator has a current destination
            getMainFragmentNavigator()?.currentDestination() ?: return

            // Cleared before calling goTo, because goTo can set pendingScreen again, and a reset
            // afterwards would lose that value.
            pendingScreen?.let {
                pendingScreen = null
                goTo(it)
            }
        }

        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
            super.onFragmentPaused(fm, f)
            if (f is MainFragment) {
                // Dropped on pause so that, while the fragment is not resumed, goTo keeps
                // inside-fragment screens pending instead of navigating a hidden fragment.
                mainFragmentRef = null
            }
        }
    }

    private val activityLifeCycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is MainActivity) {
                mainActivityRef = WeakReference(activity)
                // Recursive registration, so a MainFragment nested in other fragments is still
                // reported.
                activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, true)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is MainActivity) {
                // Cleared only for the activity it holds: an older instance destroyed after a newer
                // one was created leaves the newer one as the navigator.
                if (mainActivityRef?.get() === activity) mainActivityRef = null
                // Unregistered so the destroyed activity's fragment manager no longer calls this
                // shared object.
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            /* no-op */
        }

        override fun onActivityResumed(activity: Activity) {
            /* no-op */
        }

        override fun onActivityStopped(activity: Activity) {
            /* no-op */
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            /* no-op */
        }

        override fun onActivityPaused(activity: Activity) {
            /* no-op */
        }
    }


}
