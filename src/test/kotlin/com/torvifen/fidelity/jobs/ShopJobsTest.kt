/*
 * Exercises the catalogue, product detail and cart under Robolectric, with a fresh in-process
 * backend per test. Each test starts from shopping, which logs in, picks Centro and opens the
 * products tab. The test then drives the UI with the tap helpers and polls with runUntil until the
 * expected texts show. views and texts look at the top dialog when one shows, otherwise at the
 * activity. tap returns a Boolean so it can serve as the runUntil condition, retried until its
 * target appears.
 */
package com.torvifen.fidelity.jobs

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import backend.BackendServer
import com.google.android.material.card.MaterialCardView
import com.torvifen.fidelity.R
import com.torvifen.fidelity.Screens
import com.torvifen.fidelity.Screens.runUntil
import com.torvifen.fidelity.ui.main.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 16-18: the catalogue, the product detail and the cart, as Mario buying from Centro. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    /**
     * Started per test instance; its base URL is published for the app before shopping launches
     * it.
     */
    private val server = BackendServer().also { System.setProperty("fidelity.baseUrl", it.start()) }

    @After
    fun stop() = server.stop()

    @Test
    fun catalogueShowsCategoriesProductsSearchResultsAndChangesTheSalesPoint() {
        val a = shopping()
        // Checked against the end of the test, where switching to Marina makes Desserts appear.
        assertFalse("Desserts" in texts(a)) // only Marina sells desserts
        tap(a, "Pizzas")
        assertTrue(runUntil { texts(a).containsAll(listOf("Pizza Diavola", "Pizza Margherita", "7.50 €")) })
        a.onBackPressed()
        // Inside runUntil the tap is retried until Search shows after the back press.
        assertTrue(runUntil { tap(a, "Search") })
        assertTrue(runUntil { views(a).any { it is SearchView } })
        // The second argument submits the query at once.
        views(a).filterIsInstance<SearchView>().single().setQuery("cola", true)
        assertTrue(runUntil { "Cola" in texts(a) && "2.50 €" in texts(a) })
        assertFalse("Still water" in texts(a))
        a.onBackPressed()
        // Two back presses leave the search for the screen that offers Change.
        a.onBackPressed()
        assertTrue(runUntil { tap(a, "Change") })
        assertTrue(runUntil { tap(a, "Marina, Riccione") })
        assertTrue(runUntil { "Buying from Marina, Riccione" in texts(a) && "Desserts" in texts(a) })
    }

    @Test
    fun productDetailTakesVariantOptionQuantityAndImagesIntoTheCart() {
        val a = shopping()
        tap(a, "Pizzas")
        assertTrue(runUntil { tap(a, "Pizza Margherita") })
        assertTrue(runUntil { "7.50 €" in texts(a) })
        tap(a, "Variant")
        assertTrue(runUntil { tap(a, "Large") })
        // The Large variant changes price, stock label and name together.
        assertTrue(runUntil { texts(a).containsAll(listOf("10.00 €", "Available: 5", "Pizza Margherita large")) })
        tap(a, "Add or remove ingredients")
        assertTrue(runUntil { tap(a, "+ Extra mozzarella") })
        assertTrue(runUntil { "Add (1)" in texts(a) })
        tap(a, "Done")
        // The extra option adds 1.00 €: 10.00 € becomes 11.00 €.
        assertTrue(runUntil { "11.00 €" in texts(a) })
        tap(a, "Quantity")
        assertTrue(runUntil { views(a).any { it is NumberPicker } })
        // The picker's value is set directly instead of scrolled.
        views(a).filterIsInstance<NumberPicker>().single().value = 2
        tap(a, "Confirm")
        assertTrue(runUntil { "Add to cart" in texts(a) && "2" in texts(a) })
        // the images show a moment after the detail; a tap opens them whole
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Sends real touch events, since the pager reacts to a touch gesture rather than to
        // performClick.
        tapOn(views(a).single { it.id == R.id.imagesViewPager })
        assertTrue(runUntil { tap(a, R.id.closeImageView) })
        assertTrue(runUntil { tap(a, "Add to cart") })
        assertTrue(runUntil { "Pizza Diavola" in texts(a) })
        tap(a, R.id.cartTab)
        // Two units at 11.00 € give the 22.00 € total.
        assertTrue(runUntil { texts(a).containsAll(listOf("Pizza Margherita large", "+ Extra mozzarella", "11.00 €", "2", "22.00 €")) })
    }

    @Test
    fun aVariantOutOfStockCannotBeChosen() {
        val a = shopping()
        tap(a, "Drinks")
        assertTrue(runUntil { tap(a, "Cola") })
        assertTrue(runUntil { "2.50 €" in texts(a) })
        tap(a, "Variant")
        assertTrue(runUntil { tap(a, "50 cl") }) // no stock: chosen, an add put it in the cart with quantity 0
        // Runs the UI for its whole span with no condition, letting the choice settle before
        // leaving.
        runUntil(2) { false }
        a.onBackPressed()
        assertTrue(runUntil { "Choose" in texts(a) && "Cola 50 cl" !in texts(a) })
    }

    @Test
    fun cartShowsItsLinesChangesQuantitiesAndEmpties() {
        val a = shopping()
        tap(a, "Drinks")
        assertTrue(runUntil { tap(a, "Cola") })
        assertTrue(runUntil { "2.50 €" in texts(a) })
        tap(a, "Add to cart") // no variant chosen yet: the choice opens, the add goes on after it
        assertTrue(runUntil { tap(a, "33 cl") })
        assertTrue(runUntil { "Still water" in texts(a) })
        tap(a, R.id.cartTab)
        // The line shows the cart total before "/", 2.50 € for one Cola.
        assertTrue(runUntil { texts(a).containsAll(listOf("Ordering from Centro, Rimini", "Cola 33 cl", "1", "2.50 € / 10.00 €")) })
        tap(a, "+")
        assertTrue(runUntil { "5.00 € / 10.00 €" in texts(a) })
        tap(a, "\u2212")
        assertTrue(runUntil { "2.50 € / 10.00 €" in texts(a) })
        tap(a, "\u2212") // down to nothing: asks before removing the line
        assertTrue(runUntil { tap(a, "Delete") })
        assertTrue(runUntil { "Your cart is empty" in texts(a) })
    }

    @Test
    fun aLineSoldByWeightShowsItsPriceAndItsCounterChangesIt() {
        val a = shopping()
        tap(a, "Deli counter")
        assertTrue(runUntil { tap(a, "Aged hard cheese") })
        assertTrue(runUntil { "24.00 €" in texts(a) })
        tap(a, "Quantity")
        // The weight field's text is set directly on the next line: 1.5 kg at 24.00 € gives 36.00
        // €.
        assertTrue(runUntil { views(a).any { it.id == R.id.weightEditText } })
        (views(a).single { it.id == R.id.weightEditText } as TextView).text = "1.5"
        tap(a, "Confirm")
        assertTrue(runUntil { tap(a, "Add to cart") })
        assertTrue(runUntil { "Add to cart" !in texts(a) })
        tap(a, R.id.cartTab)
        assertTrue(runUntil { texts(a).containsAll(listOf("Aged hard cheese (kg)", "36.00 €", "36.00 € / 10.00 €")) })
        tap(a, "+")
        // "+" adds one kilogram: 2.5 kg × 24.00 € = 60.00 €.
        assertTrue(runUntil { "60.00 € / 10.00 €" in texts(a) })
    }

    @Test
    fun changingTheSalesPointEmptiesACartFilledAtAnotherOnceAgreed() {
        val a = shopping()
        tap(a, "Drinks")
        assertTrue(runUntil { tap(a, "Still water") })
        assertTrue(runUntil { "1.00 €" in texts(a) })
        tap(a, "Add to cart")
        assertTrue(runUntil { "Cola" in texts(a) })
        a.onBackPressed()
        assertTrue(runUntil { tap(a, "Change") })
        assertTrue(runUntil { tap(a, "Marina, Riccione") })
        // With a filled cart the change asks first; "Empty and change" agrees and clears it.
        assertTrue(runUntil { tap(a, "Empty and change") })
        assertTrue(runUntil { "Desserts" in texts(a) })
        tap(a, R.id.cartTab)
        assertTrue(runUntil { "Your cart is empty" in texts(a) })
    }

    // Logs Mario in, chooses Centro to buy from and opens the catalogue tab.
    private fun shopping(): MainActivity {
        val a = Screens.loggedIn("mario.rossi@example.com", "secret1")
        // check throws IllegalStateException, failing the setup rather than an assertion.
        check(runUntil { tap(a, "Centro") })
        // A checked card shows that the selection took before saving.
        check(runUntil { views(a).any { it is MaterialCardView && it.isChecked } })
        check(tap(a, R.id.saveButton))
        check(runUntil { tap(a, R.id.productsTab) })
        check(runUntil { "Pizzas" in texts(a) })
        return a
    }

    /** The shown views of the dialog on top, or of the activity when none shows. */
    private fun views(activity: Activity): List<View> = Screens.shown(Screens.dialog() ?: activity.window.decorView)

    private fun texts(activity: Activity) = views(activity).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) }

    /** Taps the clickable view around the shown text [text]. */
    private fun tap(activity: Activity, text: String): Boolean {
        // Returns false when no text matches, so runUntil keeps polling.
        var v: View? = views(activity).firstOrNull { it is TextView && it.text?.toString() == text } ?: return false
        while (v != null && !v.isClickable) v = v.parent as? View
        // true whenever a clickable ancestor was found and clicked, even if no listener handled
        // it; false only when none exists.
        return v?.performClick() != null
    }

    /**
     * Clicks the view with this id itself, without climbing to a clickable parent.
     */
    private fun tap(activity: Activity, id: Int): Boolean = views(activity).firstOrNull { it.id == id }?.performClick() != null

    /** A finger's tap: down then up on [view]. */
    private fun tapOn(view: View) {
        // Both events share one down time, as a single gesture needs.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        // The up comes 50 ms after the down, at the same point (10, 10).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }
}
