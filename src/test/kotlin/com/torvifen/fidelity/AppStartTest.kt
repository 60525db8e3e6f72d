/*
 * Starts MainActivity under Robolectric against a BackendServer, whose URL reaches the app through
 * the fidelity.baseUrl system property. It checks that the app lands on the welcome screen and
 * that the activity's navigator can show the bottom tabs and select the orders tab. It then checks
 * that a second MainActivity's navigator still reaches the main screen after the first activity is
 * destroyed.
 */
package com.torvifen.fidelity

import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.navigator.Screen
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val server = BackendServer().also { System.setProperty("fidelity.baseUrl", it.start()) }

    @After
    fun stop() = server.stop()

    @Test
    fun appStartsOnWelcomeAndTheNavigatorReachesABottomTab() {
        // The controller is kept, not only the activity, so the lifecycle of the first activity
        // can be driven later.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = first.get()
        // no session stored: splash loads the configuration, then welcome offers log-in or a look around
        assertTrue(Screens.runUntil { "Log in" in Screens.texts(activity) })

        activity.navigator.navigateToMainScreen()
        // This is a lambda so each poll looks the view up again; the safe call treats a missing
        // view as not shown.
        val tabs = { activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView) }
        assertTrue(Screens.runUntil { tabs()?.isShown == true })
        activity.navigator.goTo(Screen.McScreen.OrdersScreen.Orders)
        // Checking the selected item confirms the tab itself changed, not only that the tabs are
        // visible.
        assertTrue(Screens.runUntil { tabs()?.selectedItemId == R.id.ordersTab })

        // A second MainActivity over the first, which is then destroyed: the navigator goes on with the second.
        first.pause()
        // The second activity is fully set up before the first is stopped and destroyed, so an
        // activity is alive throughout.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        first.stop().destroy()
        assertTrue(Screens.runUntil { "Log in" in Screens.texts(second) })
        second.navigator.navigateToMainScreen()
        // This is checked with the second activity's own views, since the first one's views are
        // gone.
        assertTrue(Screens.runUntil { second.findViewById<BottomNavigationView>(R.id.bottomNavigationView)?.isShown == true })
    }
}
