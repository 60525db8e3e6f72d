package com.torvifen.fidelity.jobs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import backend.FidelityRoutes
import backend.FidelityRoutes.CommunicationRecord
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.torvifen.fidelity.R
import com.torvifen.fidelity.Screens
import com.torvifen.fidelity.Screens.runUntil
import com.torvifen.fidelity.Screens.texts
import com.torvifen.fidelity.Screens.withText
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.fidelity.ui.news.list.NewListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The fidelity jobs as a user runs them: logged in as Mario Rossi (customer 1001), the sales point
 * chosen, each screen reached from the Other menu. A tall screen, so every row of a list is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class FidelityJobsTest {

    /**
     * Each test gets a fresh server, and its address goes into the system property before any
     * screen is built, so the app reads this server's URL.
     */
    private val server = BackendServer().also { System.setProperty("fidelity.baseUrl", it.start()) }

    /**
     * Stops the server after every test so the next test's server starts clean.
     */
    @After
    fun stop() = server.stop()

    /** The shown view under this one whose text is [text]. */
    private fun View.find(text: String): View? =
        if (this is TextView && this.text.toString() == text && isShown) this
        else (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.find(text) }

    /** Taps the view showing [text], or the clickable row holding it. */
    private fun View.tap(text: String): Boolean {
        var view = find(text)
        // Climbs from the text to its nearest clickable ancestor, so a label inside a row taps the
        // row.
        while (view != null && !view.isClickable) view = view.parent as? View
        // performClick never returns null, so this is true whenever a clickable view was found,
        // listener or not. It is false only when the text is not shown, which lets runUntil retry.
        return view?.performClick() != null
    }

    /**
     * The failure message is the text that never became tappable.
     */
    private fun tap(activity: MainActivity, text: String) = assertTrue(text, runUntil { activity.window.decorView.tap(text) })

    /** The news tab shown. */
    private fun newsFragment(activity: MainActivity): NewListFragment =
        Screens.fragments(activity).filterIsInstance<NewListFragment>().single { it.isResumed }

    /**
     * single throws unless exactly one news tab is resumed, so this always reads the tab on
     * screen.
     */
    private fun newsTab(activity: MainActivity): View = newsFragment(activity).requireView()

    /** The titles of the news the tab shown has loaded, laid out or not. */
    private fun newsLoaded(activity: MainActivity): List<String> = newsFragment(activity).adapter.items.mapNotNull { it.orNull()?.title }

    /** A downward scroll step of the news list shown, as its RecyclerView reports it to the tab's listener. */
    private fun scrollNews(activity: MainActivity) = newsFragment(activity).run {
        // Calls the tab's listener with dy = 1 instead of scrolling. That is enough to trigger its
        // next-page check without moving any rows.
        scrollListener.onScrolled(requireView().findViewById(R.id.recyclerView), 0, 1)
    }

    /** A pull to refresh on the list under [root]; returns once it is over. */
    private fun refresh(root: View) {
        // Setting isRefreshing does not call the refresh listener, so the private listener is read
        // by reflection and called by hand.
        val spinner = root.findViewById<SwipeRefreshLayout>(R.id.refreshSpinner)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Spinner turned on first, so waiting for it to go off shows the reload has finished.
        spinner.isRefreshing = true
        (listener.get(spinner) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(runUntil { !spinner.isRefreshing })
    }

    /**
     * Only the rows the RecyclerView has laid out, in screen order; newsLoaded also counts rows
     * off screen.
     */
    private fun newsShown(activity: MainActivity): List<String> =
        newsTab(activity).findViewById<RecyclerView>(R.id.recyclerView).children
            .map { it.findViewById<TextView>(R.id.titleTextView).text.toString() }.toList()

    /** The next activity the app started, leaving out permission requests. */
    private fun started(activity: MainActivity): Intent {
        // Drains the started activities until one is not a permission request. generateSequence
        // ends when nextStartedActivity returns null, and runUntil retries.
        var intent: Intent? = null
        runUntil {
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }
            intent != null
        }
        return intent!!
    }

    /**
     * Throws when no dialog has been shown yet.
     */
    private fun dialog() = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * The failure message lists every text waited for.
     */
    private fun waitFor(activity: MainActivity, vararg wanted: String) =
        assertTrue(wanted.joinToString(), runUntil { texts(activity).containsAll(wanted.toList()) })

    /** Mario logged in, Centro chosen to buy from, then the Other menu. */
    private fun other(): MainActivity {
        // Builds the logged-in main screen, then picks the sales point and opens the Other menu.
        val activity = Screens.loggedIn("mario.rossi@example.com", "secret1")
        chooseCentro(activity)
        tap(activity, "Other")
        waitFor(activity, "My ID")
        return activity
    }

    private fun chooseCentro(activity: MainActivity) {
        tap(activity, "Centro")
        // The tap only checks the card; Save is pressed after the check is seen.
        assertTrue(runUntil { (withText(activity, "Centro")?.parentCard() as? MaterialCardView)?.isChecked == true })
        activity.findViewById<View>(R.id.saveButton).performClick()
        waitFor(activity, "Centro", "Rimini", "Home")
    }

    /**
     * Walks up the parents to the first MaterialCardView, or null at the root.
     */
    private fun View.parentCard(): View? = this as? MaterialCardView ?: (parent as? View)?.parentCard()

    @Test
    fun salesPointChosenAtLogInIsStoredAndItsDetailShows() {
        val activity = Screens.loggedIn("mario.rossi@example.com", "secret1")
        waitFor(activity, "Centro", "Marina", "Stazione")
        chooseCentro(activity)

        tap(activity, "Other")
        tap(activity, "Sales points")
        waitFor(activity, "Via delle Rose 12, 47921 Rimini (RN)", "Viale del Mare 40, 47838 Riccione (RN)")
        assertTrue((withText(activity, "Centro")!!.parentCard() as MaterialCardView).isChecked)
        assertFalse((withText(activity, "Marina")!!.parentCard() as MaterialCardView).isChecked)

        // Marina's news asked for, then not: nothing is left to save
        val save = activity.findViewById<FloatingActionButton>(R.id.saveButton)
        // Toggles Marina's notification checkbox; the first tap asks for her news, the second tap
        // undoes it.
        val notify = { withText(activity, "Marina")!!.parentCard()!!.findViewById<View>(R.id.notificationCheckBox).performClick() }
        notify()
        assertTrue(runUntil { save.isOrWillBeShown })
        runUntil(1) { false } // taps closer together count as one
        notify()
        // Back at the stored choice, the save button goes away again.
        assertTrue(runUntil { save.isOrWillBeHidden })

        withText(activity, "Marina")!!.parentCard()!!.findViewById<View>(R.id.detailsButton).performClick()
        waitFor(activity, "Directions", "+39 0541 000022")
    }

    @Test
    fun homeShowsTheSalesPointAndAContactDialogEntryOpensMail() {
        val activity = Screens.loggedIn("mario.rossi@example.com", "secret1")
        chooseCentro(activity)

        activity.findViewById<View>(R.id.phoneImageView).performClick()
        // The phone icon dials the sales point's number straight away, without a dialog.
        assertEquals("tel:+39 0541 000001", started(activity).data.toString())

        // two addresses: the dialog lists them and a tap mails the one tapped
        activity.findViewById<View>(R.id.mailImageView).performClick()
        // Retries until the contact dialog shows the address and it has been tapped.
        assertTrue(runUntil { dialog().tap("orders@chain.example") })
        val mail = started(activity)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:orders@chain.example", mail.data.toString())
    }

    @Test
    fun myIdShowsTheCardCodeAndItsBarcode() {
        val activity = other()
        tap(activity, "My ID")
        waitFor(activity, "FI0000001001")
        assertTrue(activity.findViewById<View>(R.id.barcodeImageView).isShown)
    }

    @Test
    fun newsAreFilteredBySalesPointSplitByTypeRefreshedAndOpened() {
        // the newest has no title and is left out of the first page; eight of Marina's come next
        FidelityRoutes.state(server).communications.addAll(listOf(CommunicationRecord(20, startDate = "2025-03-01T00:00:00Z")) +
            (1..8L).map { CommunicationRecord(20 + it, title = "Marina $it", startDate = "2025-02-0${it}T00:00:00Z", idsSalesPoint = listOf(2)) })
        // Eight titled records plus one untitled record are added to the seeded news before the
        // screen opens.
        val activity = other()
        tap(activity, "News")
        // newsLoaded drops items with no title, so the first page counts nine titles and the
        // untitled one is missing.
        assertTrue(runUntil { newsLoaded(activity).size == 9 })
        // the first page had an item left out, and the next one still loads
        scrollNews(activity)
        // The second page brings the count to thirteen, including a seeded Stazione title.
        assertTrue(runUntil { newsLoaded(activity).size == 13 && "Apre il nuovo locale alla stazione" in newsLoaded(activity) })
        // refreshed, the list is as long as when it last asked for a page, and asks again
        refresh(newsTab(activity))
        assertTrue(runUntil { newsLoaded(activity).size == 9 })
        scrollNews(activity)
        assertTrue(runUntil { newsLoaded(activity).size == 13 })

        // limited to Centro, the news of Stazione and Marina alone go
        tap(activity, "Filter")
        // The filter dialog opens above the activity, so it is tapped through its own window.
        assertTrue(runUntil { dialog().tap("Centro") })
        // The count in brackets is the number of sales points chosen in the filter.
        waitFor(activity, "Filter (1)")
        val centro = listOf("Raccolta punti raddoppiata", "Colazione a 2 euro", "Nuovo orario estivo", "Saldi di primavera")
        // The four Centro titles, in the list's order; Marina's and Stazione's are gone.
        assertTrue(runUntil { newsShown(activity) == centro })
        // Closes the filter dialog. The Centro filter still holds for the Discounts tab below.
        ShadowDialog.getLatestDialog().dismiss()

        tap(activity, "Discounts")
        assertTrue(runUntil { newsShown(activity) == listOf("Colazione a 2 euro", "Saldi di primavera") })

        // pull to refresh reloads the list and the spinner stops
        refresh(newsTab(activity))

        tap(activity, "Colazione a 2 euro")
        // The body text ends in two newlines and is matched exactly.
        waitFor(activity, "Cappuccino e cornetto a 2,00 € fino alle 10.\n\n")
    }

    @Test
    fun galleryPagesThroughThePictures() {
        val activity = other()
        tap(activity, "Gallery")
        waitFor(activity, "Il nostro bancone")
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        // Four pictures seeded.
        assertEquals(4, pager.adapter!!.count)
        // A refresh brings as many pictures, the first of them new: its page shows it.
        FidelityRoutes.state(server).gallery[0] = FidelityRoutes.GalleryRecord(9, "https://images.chain.example/fidelity/gallery/forno.jpg", "Il forno")
        // The spinner is searched for from the window, since the gallery holds it somewhere under
        // the decor view.
        refresh(activity.window.decorView)
        waitFor(activity, "Il forno")
        // Page 3 is the last of the four pictures.
        pager.currentItem = 3
        waitFor(activity, "Il dehors d'estate")
    }

    @Test
    fun contentPageListsItsItemsAndOpensOne() {
        val activity = other()
        tap(activity, "Come funziona la carta")
        waitFor(activity, "Accumula punti", "Ricarica il credito", "Ritira i premi")
        tap(activity, "Ricarica il credito")
        // Opening an item replaces the list, so its rows leave the screen.
        assertTrue(runUntil { "Accumula punti" !in texts(activity) })
        waitFor(activity, "Ricarica il credito prepagato in cassa e paga senza contanti.\n\n")
    }

    @Test
    fun pointsProgramsShowTheCustomersPointsAndOneProgramsRules() {
        val activity = other()
        tap(activity, "Points programs")
        waitFor(activity, "Raccolta punti 2025", "135 points", "Club del caffè", "7 points")
        tap(activity, "Club del caffè")
        waitFor(activity, "How to collect points", "1 timbro ogni caffè", "Caffè omaggio", "10 points")
    }

    @Test
    fun prepaidAccountsShowBalancesAndAnAccountsTransactions() {
        val activity = other()
        tap(activity, "Prepaid accounts")
        waitFor(activity, "Credito prepagato", "34.50 €", "Buoni regalo", "20.00 €")
        tap(activity, "Credito prepagato")
        waitFor(activity, "Balance", "Torta", "-12.00 €", "Colazione", "-3.50 €", "Ricarica", "+50.00 €")
    }
}
