/*
 * Drives sign-up, log-in and log-out, access-token renewal, password recovery, the Other menu,
 * profile edits and account deletion through MainActivity under Robolectric, each test with its
 * own BackendServer. Helpers poll with runUntil and tap only enabled, clickable views. Each test
 * then checks what the backend holds through AuthRoutes.customers and server.sessions. Most tests
 * first reach the log-in screen and log in (logIn or Screens.loggedIn), and then
 * chooseCentroThenOther brings them to the Other tab. afterThrottle goes between two taps of the
 * same button, because the app drops repeated taps.
 */
package com.torvifen.fidelity.jobs

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import backend.AuthRoutes
import backend.BackendServer
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.Screens
import com.torvifen.fidelity.Screens.runUntil
import com.torvifen.fidelity.Screens.type
import com.torvifen.fidelity.Screens.withText
import com.torvifen.fidelity.sources.SettingsSource
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.ui.profile.McProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Sign-up, log-in/out, token refresh, recovery, the Other menu, the profile and account deletion, run as a user runs them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the whole Other menu to show at once
class AuthJobsTest {

    /**
     * A new server starts for each test instance, so the data one test changes never reaches
     * another.
     */
    private val server = BackendServer().also { System.setProperty("fidelity.baseUrl", it.start()) }

    @After
    fun stop() = server.stop()

    /**
     * Waits up to 30 seconds and returns false instead of throwing, so callers choose between
     * assertTrue and check.
     */
    private fun shows(a: Activity, text: String) = runUntil(30) { withText(a, text) != null }

    /**
     * Looks the customer up in the backend's own list; the result is null once the account has
     * been deleted.
     */
    private fun customer(email: String) = AuthRoutes.customers(server).firstOrNull { it.email == email }

    /** Taps what shows [text] (the clickable view itself or the row around it), as a user can: only when enabled. */
    private fun tap(a: Activity, text: String): View {
        // On failure, the message lists the texts the screen held, which shows where the flow
        // stopped.
        check(shows(a, text)) { "no \"$text\" in ${Screens.texts(a)}" }
        // Prefers a clickable view with the text and falls back to any shown one. The loop then
        // climbs to the nearest clickable ancestor, for example the row around a label.
        var v: View? = withText(a, text, true) ?: withText(a, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        // v!! throws if no ancestor is clickable. performClick is true only when a click listener
        // ran, so a view without one fails here too.
        check(v!!.isEnabled && v.performClick()) { "\"$text\" can't be tapped" }
        return v
    }

    /** A user's second tap on a button comes later than the 400 ms in which the app drops repeats. */
    private fun afterThrottle() = runUntil(1) { false }

    /**
     * setup() takes the activity through creation and resume, so its first screen starts loading
     * at once.
     */
    private fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun logIn(a: Activity, email: String, password: String) {
        // The "Forgot your password?" link marks the log-in screen.
        check(shows(a, "Forgot your password?"))
        type(a, R.id.emailEditText, email)
        type(a, R.id.passwordEditText, password)
        // This wait sits before the tap because the caller may have tapped Log in just before, as
        // after a refused password.
        afterThrottle()
        tap(a, "Log in")
    }

    /** From the sales point choice: picks Centro, saves, then opens the Other tab. */
    private fun chooseCentroThenOther(a: MainActivity) {
        // The tapped view must itself be Checkable (the card), or the cast fails. Saving waits
        // until the card is checked.
        val card = tap(a, "Centro") as Checkable
        check(runUntil { card.isChecked })
        a.findViewById<View>(R.id.saveButton).performClick()
        other(a)
    }

    private fun other(a: MainActivity) {
        check(runUntil { a.findViewById<View>(R.id.bottomNavigationView)?.isShown == true })
        // Setting the selected item switches tabs the way a tap on it does.
        a.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.otherTab
        // "Privacy policy" shows only on the Other menu, so it marks that the menu has loaded.
        check(shows(a, "Privacy policy"))
    }

    /**
     * Robolectric reports the latest dialog even after it is dismissed; callers check isShowing
     * where that matters.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun dialogShows() = runUntil(30) { ShadowDialog.getLatestDialog()?.isShowing == true }

    /**
     * The cast fails for any dialog that is not an androidx AlertDialog.
     */
    private fun pressOk() = (dialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Taps the profile field [id] and enters [text] in the dialog it opens. */
    private fun edit(a: Activity, id: Int, text: String) {
        // Remembers the previous dialog so the wait below holds only for a newly opened one.
        val before = ShadowDialog.getLatestDialog()
        a.findViewById<View>(id).performClick()
        check(runUntil { ShadowDialog.getLatestDialog().let { it !== before && it.isShowing } })
        dialog().findViewById<TextView>(R.id.input)!!.text = text
        pressOk()
        // The new value must then show on the profile.
        check(shows(a, text))
    }

    @Test
    fun signUpFromTheLoginScreenThenLogInAsTheNewCustomer() {
        val a = start()
        tap(a, "Log in")
        tap(a, "No account yet? Sign up")
        // "Terms and conditions" marks the sign-up screen.
        check(shows(a, "Terms and conditions"))
        type(a, R.id.emailEditText, "mario.rossi@example.com")
        type(a, R.id.passwordEditText, "another1")
        // An email the backend already holds is refused.
        tap(a, "Sign up")
        assertTrue(shows(a, "This email address is already registered"))

        type(a, R.id.emailEditText, "giulia.neri@example.com")
        type(a, R.id.passwordEditText, "giulia1")
        // Without this wait, the second Sign up tap would be dropped as a repeat.
        afterThrottle()
        tap(a, "Sign up")
        assertTrue(shows(a, "Stazione")) // signed in: the sales point choice
        // Confirms the backend stored the password as it was typed.
        assertEquals("giulia1", customer("giulia.neri@example.com")!!.password)

        chooseCentroThenOther(a)
        tap(a, "Log out")
        assertTrue(shows(a, "Forgot your password?"))
        // Logging back in leads to the sales point choice again.
        logIn(a, "giulia.neri@example.com", "giulia1")
        assertTrue(shows(a, "Stazione"))
    }

    @Test
    fun logInAfterAWrongPasswordRenewAnExpiredTokenAndLogOut() {
        // This takes the first log-in tap with the wrong password, so logIn below must wait out
        // the throttle before it taps again.
        val a = Screens.loggedIn("mario.rossi@example.com", "wrong")
        assertTrue(shows(a, "Wrong email or password"))
        logIn(a, "mario.rossi@example.com", "secret1")
        chooseCentroThenOther(a)

        // Once the backend's access tokens expire, opening the profile succeeds only if the app
        // renews its session.
        server.sessions.expireAccessTokens()
        tap(a, "My profile")
        assertTrue(shows(a, "Mario Rossi"))

        a.onBackPressed()
        // The token the app stored under ACCESS_TOKEN in mc_preferences after renewal; !! fails if
        // none is stored.
        val token = a.getSharedPreferences("mc_preferences", 0).getString("ACCESS_TOKEN", null)!!
        assertEquals("1001", server.sessions.customerOf(token)) // the renewed session
        tap(a, "Log out")
        assertTrue(shows(a, "Forgot your password?"))
        // Log-out must also drop the token at the backend, not only on the device.
        assertNull(server.sessions.customerOf(token)) // ended at the backend too
    }

    @Test
    fun recoveryMailsAKnownEmailAndRefusesAnUnknownOne() {
        val a = start()
        tap(a, "Log in")
        tap(a, "Forgot your password?")
        check(shows(a, "Send"))
        type(a, R.id.emailEditText, "nobody@example.com")
        tap(a, "Send")
        // An unknown email keeps the user on the recovery screen with this message.
        assertTrue(shows(a, "No account is registered with this email address"))

        type(a, R.id.emailEditText, "anna.bianchi@example.com")
        afterThrottle()
        tap(a, "Send")
        assertTrue(dialogShows())
        assertEquals(
            "We sent the instructions to set a new password to anna.bianchi@example.com.",
            dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        // The backend must have issued a recovery code for the known account.
        assertTrue(customer("anna.bianchi@example.com")!!.recoveryCode != null)
        pressOk()
        assertTrue(shows(a, "No account yet? Sign up")) // back on the log-in
    }

    @Test
    fun everyOtherMenuEntryOpensItsScreenAndTheLinksOpenTheBrowser() {
        val a = start()
        tap(a, "Try it without an account")
        chooseCentroThenOther(a)
        // A guest's Other menu has no My ID entry; it appears only after log-in.
        assertNull(withText(a, "My ID"))
        tap(a, "Log in")
        logIn(a, "anna.bianchi@example.com", "password2")
        other(a)

        // Each entry maps to a text its screen shows. After Back, "Log out" showing again means
        // the Other menu is back.
        mapOf(
            "Sales points" to "Stazione", "News" to "Colazione a 2 euro",
            "Chi siamo" to "La nostra storia", "Come funziona la carta" to "Accumula punti",
            "Gallery" to "I dolci della casa", "My ID" to "FI0000001002", "My profile" to "+39 347 7654321",
            "Prepaid accounts" to "Credito prepagato", "Points programs" to "Club del caffè",
            "Delete account" to "Anna Bianchi"
        ).forEach { (entry, shown) ->
            tap(a, entry)
            // The entry name in the message points to the screen that failed.
            assertTrue(entry, shows(a, shown))
            a.onBackPressed()
            check(shows(a, "Log out"))
        }

        tap(a, "Terms and conditions")
        // nextStartedActivity consumes the intent, so the next check sees the browser intent for
        // the privacy policy.
        assertEquals(SettingsSource().termsAndConditions(), shadowOf(a).nextStartedActivity.dataString)
        tap(a, "Privacy policy")
        assertEquals(SettingsSource().privacyPolicy(), shadowOf(a).nextStartedActivity.dataString)
    }

    @Test
    fun profileShowsAndUpdatesNamePhoneLotteryCodeAndAddress() {
        val a = Screens.loggedIn("mario.rossi@example.com", "secret1")
        chooseCentroThenOther(a)
        tap(a, "My profile")
        assertTrue(shows(a, "ABCD1234"))
        edit(a, R.id.profileNameTextView, "Mario Bianchi")
        edit(a, R.id.profilePhoneTextView, "+39 333 0000000")
        edit(a, R.id.lotteryCodeCardTextView, "WXYZ5678")

        // A typed address nobody could place is not taken.
        a.findViewById<View>(R.id.profileAddressTextView).performClick()
        // The search button marks the address dialog, which has not yet appeared when the field is
        // tapped.
        check(runUntil { dialog().findViewById<View>(R.id.searchAddressButton) != null })
        val addressDialog = dialog()
        addressDialog.findViewById<TextView>(R.id.streetEditText)!!.text = "Via Nessuna 1"
        addressDialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        // An unplaceable address opens a second dialog over the address dialog, which stays open
        // for the next try.
        assertTrue(runUntil { dialog() !== addressDialog })
        assertEquals("Invalid address", dialog().findViewById<TextView>(R.id.alertTitle)!!.text.toString())
        pressOk()

        // The place search's pick is.
        Autocomplete.nextPlace = Place(
            AddressComponents(
                listOf(
                    AddressComponent("12", null, listOf("street_number")),
                    AddressComponent("Via Garibaldi", null, listOf("route")),
                    AddressComponent("40121", null, listOf("postal_code")),
                    AddressComponent("Bologna", null, listOf("administrative_area_level_3")),
                    AddressComponent("Bologna", "BO", listOf("administrative_area_level_2")),
                    AddressComponent("Italia", "IT", listOf("country"))
                )
            ),
            LatLng(44.49, 11.34)
        )
        // The search starts an activity for a result. The RESULT_OK sent back carries an empty
        // Intent, and the street is checked as filled from the Place set above.
        addressDialog.findViewById<View>(R.id.searchAddressButton)!!.performClick()
        check(runUntil { shadowOf(a).peekNextStartedActivityForResult() != null })
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // The street joins route and number: "Via Garibaldi" + "12" gives "Via Garibaldi 12".
        check(runUntil { addressDialog.findViewById<TextView>(R.id.streetEditText)!!.text.toString() == "Via Garibaldi 12" })
        afterThrottle()
        addressDialog.findViewById<View>(R.id.confirmButton)!!.performClick()
        // The profile line joins the street, postal code, city, province short name and country
        // short name: "Via Garibaldi 12", "40121", "Bologna", "BO", "IT".
        assertTrue(shows(a, "Via Garibaldi 12 40121 Bologna BO IT"))
        // A placeable address closes the address dialog.
        assertFalse(addressDialog.isShowing)

        val stored = customer("mario.rossi@example.com")!!
        // Every edited field must have reached the backend, including the latitude 44.49 of the
        // picked place.
        assertEquals(listOf("Mario Bianchi", "+39 333 0000000", "WXYZ5678", "Via Garibaldi 12", 44.49),
            listOf(stored.name, stored.phone, stored.lotteryCode, stored.address?.street, stored.address?.latitude))

        // A result the card choice sends before Stripe is set up (Mario has no card account) is let go.
        val profile = Screens.fragments(a).filterIsInstance<McProfileFragment>().single()
        // The test passes as long as this call returns without throwing.
        profile.onActivityResult(1, Activity.RESULT_OK, Intent())
    }

    @Test
    fun deleteAccountOnceTheUsernameShownIsTyped() {
        val a = Screens.loggedIn("luca.verdi@example.com", "verdi123")
        chooseCentroThenOther(a)
        tap(a, "Delete account")
        assertTrue(shows(a, "Luca Verdi"))
        // The delete button stays disabled until the name shown is typed exactly.
        assertFalse(a.findViewById<View>(R.id.deleteButton).isEnabled)
        type(a, R.id.confirmUsernameEditText, "Luca Verdi")
        tap(a, "Delete account")
        assertTrue(dialogShows())
        // The confirmation dialog's OK carries out the deletion.
        pressOk()

        assertTrue(shows(a, "Forgot your password?"))
        // The account must be gone from the backend.
        assertNull(customer("luca.verdi@example.com"))
        logIn(a, "luca.verdi@example.com", "verdi123")
        // Its old credentials are now refused like a wrong password.
        assertTrue(shows(a, "Wrong email or password"))
    }
}
