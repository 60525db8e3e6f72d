package com.torvifen.fidelity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.torvifen.fidelity.ui.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of a run under Robolectric: lets the main looper and the app's background work
 * go on for a while, and reads what the screen shows.
 */
object Screens {

    /** Runs the main looper until [done] holds or [seconds] pass; the app's network calls run meanwhile. */
    fun runUntil(seconds: Int = 10, done: () -> Boolean): Boolean {
        // Wall-clock time bounds the wait: idle() runs what is due on the main looper, while
        // background threads need real time, hence the sleep.
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(50)
        }
        // One last check after the deadline, so work finished during the final sleep still counts.
        return done()
    }

    /** The texts of the visible views, in layout order. */
    fun texts(activity: Activity): List<String> = shown(activity.window.decorView)
        .mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** The shown view whose text is [text] (one a user can tap if [clickable]), or null. */
    fun withText(activity: Activity, text: String, clickable: Boolean = false): View? =
        shown(activity.window.decorView).firstOrNull {
            // && binds tighter than ||: the view must be clickable and enabled only when clickable
            // is asked for.
            it is TextView && it.text?.toString() == text && (it.isClickable && it.isEnabled || !clickable)
        }

    /** Taps the shown enabled, clickable view whose text is [text]; false when none shows it. */
    fun click(activity: Activity, text: String): Boolean = withText(activity, text, true)?.performClick() != null

    /** Types [text] into the shown view with the id [id]. */
    fun type(activity: Activity, id: Int, text: String) {
        (shown(activity.window.decorView).first { it.id == id } as TextView).text = text
    }

    /** [view] and the views under it that show. */
    fun shown(view: View): List<View> = when {
        // isShown already accounts for hidden ancestors, so a hidden view's whole subtree is left
        // out without visiting it.
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** The fragments [activity] holds, nested ones too. */
    fun fragments(activity: FragmentActivity): Sequence<Fragment> =
        generateSequence(activity.supportFragmentManager.fragments) { level -> level.flatMap { it.childFragmentManager.fragments }.ifEmpty { null } }
            .flatten()

    /** The root view of the dialog showing on top (its own window), or null. */
    fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

    /** Starts the app and logs [email] in from the welcome screen; returns the activity once the login screen is left. */
    fun loggedIn(email: String, password: String): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tapped inside runUntil, since the button shows only after the splash screen.
        check(runUntil { click(activity, "Log in") })
        check(runUntil { withText(activity, "Forgot your password?") != null })
        type(activity, R.id.emailEditText, email)
        type(activity, R.id.passwordEditText, password)
        // The outcome of the login is not awaited; callers wait for what should show next.
        click(activity, "Log in")
        return activity
    }
}
