package com.torvifen.fidelity

import backend.BackendServer
import com.torvifen.fidelity.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The start (README): the stand-in backend on this machine, then App and MainActivity under
 * Robolectric, printing what each screen shows as it changes; on the welcome screen it taps "try it".
 * Run on its own with `mvn -B test -Dtest=StartRunner`; it isn't one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner {

    @Test
    fun start() {
        val server = BackendServer()
        // Set before the activity is built.
        System.setProperty("fidelity.baseUrl", server.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var shown = emptyList<String>()
        val printChanges = {
            val now = Screens.texts(activity)
            if (now != shown) {
                shown = now
                println("--- screen ---")
                now.forEach { println(it) }
            }
        }
        // splash, then welcome; there a tap on "try it" leads on to the sales point choice
        Screens.runUntil(seconds = 20) { printChanges(); Screens.click(activity, "Try it without an account") }
        // Always false, so it runs the whole ten seconds, printing what follows the tap.
        Screens.runUntil(seconds = 10) { printChanges(); false }
        server.stop()
    }
}
