/*
 * Drives the app end to end under Robolectric against an in-process backend: placing orders with
 * different delivery types and payments, retrying a declined card payment, the order list and
 * detail, and push notifications. Each test starts from centro, which logs in and picks the sales
 * point. Order tests then go through orderForm, which fills the cart and opens the form, and
 * choose, which opens a field, picks in its dialog and confirms. Checks read the screen through
 * await, which polls Screens helpers. They also read the backend through OrdersRoutes, whose
 * orders setStatus rewrites directly to force refusals.
 */
package com.torvifen.fidelity.jobs

import android.app.NotificationManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import backend.AuthRoutes
import backend.BackendServer
import backend.FidelityRoutes
import backend.OrdersRoutes
import com.google.firebase.messaging.RemoteMessage
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.android.BeepManager
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.stripe.android.StripeStandIn
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalWorkflowStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType
import com.torvifen.fidelity.R
import com.torvifen.fidelity.Screens
import com.torvifen.fidelity.Screens.dialog
import com.torvifen.fidelity.Screens.shown
import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.createOrder.table.TableFragment
import com.torvifen.mc.ui.service.McFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 19-22: creating an order, paying it, the order list and detail, push notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp") // tall enough to show the seeded orders and the form at once
class OrderJobsTest {

    /**
     * The backend starts when the test instance is created, before any test body, and its base URL
     * goes into the "fidelity.baseUrl" system property so the app launched later talks to it;
     * JUnit builds a new instance per test, so each test gets its own server.
     */
    private val server = BackendServer().also { System.setProperty("fidelity.baseUrl", it.start()) }

    /**
     * Stops the server this test instance started.
     */
    @After
    fun stop() = server.stop()

    @Test
    fun takeAwayOrderIsSentWithTheChosenDayAndTime() {
        // orderForm leaves two Diavola in the cart, which the billItems check below relies on.
        val app = orderForm()
        takeAwayAtEight(app)
        choose(app, "Payment", "Cash on delivery")
        Screens.click(app, "Place order")

        // Waiting for the order number shows the order was accepted before the backend state is
        // read.
        await { Screens.withText(app, "Order #5") != null }
        // The last entry of the backend's orders list is taken as the order just placed.
        val order = OrdersRoutes.state(server).orders.last().bill!!
        assertEquals(DeliveryMode.TAKE_AWAY, order.order!!.deliveryMode)
        // Only the time part of dueDatetime's string is checked, since the day is whichever later
        // day takeAwayAtEight picked.
        assertTrue(order.order!!.dueDatetime.toString().endsWith("T08:00:00.000"))
        // Cash on delivery reaches the backend as prepay false.
        assertEquals(false, order.order!!.prepay)
        // Two units of one product arrive as a single bill line with quantity 2, not as two lines.
        assertEquals(listOf("diavola" to 2), order.billItems!!.map { it.idItem to it.quantity!!.toInt() })
    }

    @Test
    fun orderToAnotherDestinationPaidByCreditCarriesTheTypedDestination() {
        val app = orderForm()
        choose(app, "Delivery type", "To another destination")
        // Destination opens an entry screen with a Confirm button; typing waits for it.
        tap(app.window.decorView, "Destination")
        await { Screens.withText(app, "Confirm") != null }
        // Typing alone does not submit: the next line sends IME_ACTION_DONE from the field, and
        // the wait after it checks the destination shows back on the form.
        Screens.type(app, R.id.otherDestination, "Umbrella 42")
        (Screens.shown(app.window.decorView).first { it.id == R.id.otherDestination } as TextView).onEditorAction(EditorInfo.IME_ACTION_DONE)
        await { Screens.withText(app, "Umbrella 42") != null }
        choose(app, "Payment", "Prepaid credit")
        Screens.click(app, "Place order")

        await { Screens.withText(app, "Order #5") != null }
        val order = OrdersRoutes.state(server).orders.last().bill!!.order!!
        assertEquals(DeliveryMode.OTHER_DESTINATION, order.deliveryMode)
        assertEquals("Umbrella 42", order.otherDeliveryDestination)
        // The "Prepaid credit" choice reaches the backend as CN_CREDIT.
        assertEquals(PrepaymentType.CN_CREDIT, order.prepaymentType)
    }

    @Test
    fun aTableRefusedByTheSalesPointIsReplacedByAScannedOne() {
        val app = orderForm()
        choose(app, "Delivery type", "At the table")
        // scanTable hands a QR payload straight to the scanner's callback instead of using the
        // camera.
        scanTable(app, "T9", "Table 9")
        choose(app, "Payment", "Cash on delivery")
        Screens.click(app, "Place order")
        // The backend refuses table T9 and the form keeps showing the refusal message.
        await { Screens.withText(app, "This table is not available") != null }

        // Scanning another table on the same form must clear the refusal message, checked right
        // after.
        scanTable(app, "T2", "Table 2")
        assertEquals(null, Screens.withText(app, "This table is not available"))
        Screens.click(app, "Place order")
        await { Screens.withText(app, "Order #5") != null }
        // The accepted order carries the second table's id, so the refused one was replaced, not
        // kept.
        assertEquals("T2", OrdersRoutes.state(server).orders.last().bill!!.order!!.idTable)
    }

    @Test
    fun cardPaymentDeclinedCanBeRetriedAndThePaidOrderShowsPaid() {
        // Puts a card-enabled wallet for customer 1001 in backend state before orderForm starts
        // the app.
        customerHasStripe()
        val app = orderForm()
        takeAwayAtEight(app)
        choose(app, "Payment", "Credit card")
        Screens.click(app, "Place order")
        // A card order is followed by a card choice step instead of an order number.
        await { Screens.withText(app, "Choose a card") != null }
        Screens.click(app, "Choose a card")
        await { Screens.withText(app, "card •••• 0000") != null }

        Screens.click(app, "Pay") // the stand-in declines it
        // dialogTexts' first entry is read as the dialog's title.
        await { dialogTexts().firstOrNull() == "Payment failed" }
        tap(dialog()!!, "Try again")
        // Set after the failure dialog is dismissed and before the second Pay, so only that second
        // attempt succeeds.
        StripeStandIn.nextPaymentSucceeds = true
        Screens.click(app, "Pay")
        await { dialogTexts().firstOrNull() == "Order paid" }
        // The backend records the app's STRIPE claim, but the order is not yet marked paid.
        val id = OrdersRoutes.state(server).orders.last().bill!!.id!!
        assertEquals(PrepaymentType.STRIPE, OrdersRoutes.order(server, id)!!.claimedPayed)
        // Marked paid on the backend before OK is tapped, so the detail shown afterwards reads
        // "Card, paid".
        OrdersRoutes.markPayed(server, id)
        tap(dialog()!!, "OK")
        await { Screens.withText(app, "Card, paid") != null }
    }

    @Test
    fun ordersAreListedPaidFromTheListCancelledAndCopiedToTheCart() {
        val app = centro()
        tap(app.window.decorView, "Orders")
        await { Screens.withText(app, "Order #3") != null }
        Screens.click(app, "Pay") // order #3 waits for its TsPay payment
        // The payment runs in a WebView; a non-null url shows the page began loading before its
        // outcome is simulated.
        await { webView(app)?.url != null }
        paymentPageSays(app, "success")
        await { Screens.withText(app, "My orders") != null }
        // Back on My orders, the backend holds TSPAY as the claimed payment of seed-order-3.
        assertEquals(PrepaymentType.TSPAY, OrdersRoutes.order(server, "seed-order-3")!!.claimedPayed)

        tap(app.window.decorView, "Order #2")
        await { Screens.withText(app, "Pay now") != null }
        // Cancelling is triggered through the toolbar's menu_order_delete item directly rather
        // than by opening the menu.
        app.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_order_delete, 0)
        await { dialog() != null }
        tap(dialog()!!, "Yes")
        // The list status is read as the text that follows the order's title.
        await { Screens.texts(app).let { it.getOrNull(it.indexOf("Order #2") + 1) == "Cancelled" } }
        assertEquals(ExternalWorkflowStatus.CANCELED, OrdersRoutes.order(server, "seed-order-2")!!.bill!!.order!!.externalWorkflowStatus)

        tap(app.window.decorView, "Order #2")
        await { Screens.withText(app, "Copy to cart") != null }
        Screens.click(app, "Copy to cart")
        // Copying the cancelled order rebuilds the cart with its product, its option and its
        // price.
        await { Screens.texts(app).containsAll(listOf("Cart", "Pizza Diavola", "+ Extra mozzarella", "9.50 €")) }
    }

    @Test
    fun aRefusedPaymentReportIsKeptAndSentAgainFromTheList() {
        val app = centro()
        tap(app.window.decorView, "Orders")
        await { Screens.withText(app, "Order #3") != null }
        Screens.click(app, "Pay")
        await { webView(app)?.url != null }
        // Making the order CANCELED between opening the page and its success is what gets the
        // app's payment report refused.
        setStatus("seed-order-3", ExternalWorkflowStatus.CANCELED) // the backend refuses the report
        paymentPageSays(app, "success")
        // The app keeps the paid but unregistered state and drops the Pay button.
        await { Screens.withText(app, "TsPay, paid, not yet registered") != null }
        assertEquals(null, Screens.withText(app, "Pay"))

        // Back to REQUESTED so that the report sent again is accepted.
        setStatus("seed-order-3", ExternalWorkflowStatus.REQUESTED)
        Screens.click(app, "Register payment")
        // The button going away shows the resent report went through.
        await { Screens.withText(app, "Register payment") == null }
        assertEquals(PrepaymentType.TSPAY, OrdersRoutes.order(server, "seed-order-3")!!.claimedPayed)
    }

    @Test
    fun aPushMessageShowsANotificationWhoseTapOpensTheNewsItemOrTheOrders() {
        val app = centro()
        // Each pair is the push data and a text on the screen its notification opens:
        // COMMUNICATION_ID leads to a news item, ORDER_ID to the orders list.
        for ((data, shown) in listOf(
            mapOf("title" to "Breakfast", "body" to "2 euro", "COMMUNICATION_ID" to "2") to "Colazione a 2 euro",
            mapOf("title" to "Order #3", "body" to "Ready", "ORDER_ID" to "seed-order-3") to "My orders"
        )) {
            val notification = push(data)
            // The notification's title comes from the data's "title".
            assertEquals(data["title"], notification.extras.getCharSequence("android.title").toString())
            // The channel the notification uses must be registered with the NotificationManager.
            assertTrue(notificationManager().notificationChannels.any { it.id == notification.channelId })
            // Hands the notification's saved content intent to the running activity as a new
            // intent, as a tap does while the app is open.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(app, shadowOf(notification.contentIntent).savedIntent)
            await { Screens.withText(app, shown) != null }
        }
    }

    @Test
    fun aNotificationTappedWhileTheAppIsClosedOpensOnceTheMainScreenShows() {
        val app = centro()
        val notification = push(mapOf("title" to "Credit", "body" to "Topped up", "TRANSACTION" to "104"))
        // Pause, stop and destroy in that order, so the intent reaches a freshly built activity
        // through its creation instead of onNewIntent.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(app); callActivityOnStop(app); callActivityOnDestroy(app) }
        val started = Robolectric.buildActivity(MainActivity::class.java, shadowOf(notification.contentIntent).savedIntent).setup().get()
        // The TRANSACTION data leads to the prepaid accounts screen once the main screen is up.
        await { Screens.withText(started, "Prepaid accounts") != null }
    }

    /* ---------------- helpers ---------------- */

    private fun await(done: () -> Boolean) = assertTrue(Screens.runUntil(15, done))

    /**
     * Texts of the top dialog's shown TextViews with blanks dropped; an empty list when no dialog
     * shows, so callers can use firstOrNull directly.
     */
    private fun dialogTexts(): List<String> =
        dialog()?.let { root -> shown(root).mapNotNull { (it as? TextView)?.text?.toString()?.takeIf(String::isNotBlank) } }.orEmpty()

    /** Taps the row (or button) that shows [text]: the view itself or its nearest clickable parent. */
    private fun tap(root: View, text: String) {
        // first throws when no shown TextView carries the text, failing the test at this tap.
        var view: View? = shown(root).first { it is TextView && it.text.toString() == text }
        // Climbs to the nearest clickable ancestor, since rows are often clickable containers
        // around a label.
        while (view != null && !view.isClickable) view = view.parent as? View
        // The !! fails the test when no ancestor is clickable.
        view!!.performClick()
        // A condition that never holds makes runUntil run its whole span of 1, letting the tap's
        // effects settle.
        Screens.runUntil(1) { false }
    }

    /** Opens the order form's [field], picks [option] and confirms. */
    private fun choose(app: MainActivity, field: String, option: String) {
        tap(app.window.decorView, field)
        await { option in dialogTexts() }
        // Picking an option does not close the dialog; OK does.
        tap(dialog()!!, option)
        tap(dialog()!!, "OK")
        // Waits for the dialog to close and the chosen option to show on the form.
        await { dialog() == null && Screens.withText(app, option) != null }
    }

    /** Opens the form's table scanner, reads the code of table [id] (the scanner's callback, without its beep) and confirms. */
    private fun scanTable(app: MainActivity, id: String, name: String) {
        tap(app.window.decorView, "Table")
        await { Screens.withText(app, "Confirm") != null }
        // single fails unless exactly one TableFragment is attached.
        val scanner = Screens.fragments(app).filterIsInstance<TableFragment>().single()
        // Reads the fragment's private fields by reflection.
        fun field(name: String) = TableFragment::class.java.getDeclaredField(name).apply { isAccessible = true }.get(scanner)
        (field("beepManager") as BeepManager).apply { isBeepEnabled = false; isVibrateEnabled = false }
        (field("barcodeCallback") as BarcodeCallback).barcodeResult(BarcodeResult(Result("""{"idTable":"$id","tableName":"$name"}""", null, null, BarcodeFormat.QR_CODE), null))
        Screens.click(app, "Confirm")
        // Waits for the table name and for the return to the order form.
        await { Screens.withText(app, name) != null && Screens.withText(app, "Place order") != null }
    }

    /** Take away, on a later day (every slot still open) at 08:00: picking the day goes on to its times. */
    private fun takeAwayAtEight(app: MainActivity) {
        choose(app, "Delivery type", "Take away")
        app.findViewById<View>(R.id.dayTextView).performClick()
        await { dialogTexts().firstOrNull() == "Day" }
        // Picks the text just before the dialog's last one, the latest day offered.
        tap(dialog()!!, dialogTexts().dropLast(1).last())
        await { dialogTexts().firstOrNull() == "Time" }
        // Choosing the day opens the Time dialog on its own.
        tap(dialog()!!, "08:00 - 08:30")
        tap(dialog()!!, "OK")
        await { Screens.withText(app, "08:00 - 08:30") != null }
    }

    /** Mario, logged in, buying from Centro: the main screen. */
    private fun centro(): MainActivity {
        val app = Screens.loggedIn("mario.rossi@example.com", "secret1")
        await { Screens.withText(app, "Centro") != null }
        tap(app.window.decorView, "Centro")
        // Saves the sales point choice; the Orders entry shows once the main screen is back.
        app.findViewById<View>(R.id.saveButton).performClick()
        await { Screens.withText(app, "Orders") != null }
        return app
    }

    /** Two Pizze Diavola added through the product detail and the cart, then the order form. */
    private fun orderForm(): MainActivity {
        val app = centro()
        // Opens the product detail through the navigator, skipping the catalogue.
        app.navigator.goTo(Screen.McScreen.ProductDetailsScreen.ProductDetail("diavola", null))
        await { Screens.withText(app, "8.50 €") != null }
        Screens.click(app, "Add to cart")
        // The Add to cart button going away is taken as the add being done.
        await { Screens.withText(app, "Add to cart") == null }
        app.navigator.goTo(Screen.McScreen.CartScreen.Cart)
        await { Screens.withText(app, "+") != null }
        Screens.click(app, "+")
        // "+" raises the line to 2: 2 × 8.50 € gives 17.00 €.
        await { Screens.withText(app, "17.00 €") != null }
        Screens.click(app, "Order")
        await { Screens.withText(app, "Place order") != null }
        return app
    }

    /** The seed gives nobody a card account: Mario gets one, as the payment provider would. */
    private fun customerHasStripe() {
        // first throws when the seed has no customer 1001.
        val mario = AuthRoutes.customers(server).first { it.id == "1001" }
        // Replaces any wallet of customer 1001 with one whose flag is true and whose lists are
        // empty.
        FidelityRoutes.state(server).wallets["1001"] =
            FidelityRoutes.Wallet(mario, "FI0000001001", true, "pk_test_stand_in", mutableListOf(), mutableListOf())
    }

    /**
     * First shown WebView, or null while none shows.
     */
    private fun webView(app: MainActivity): WebView? = shown(app.window.decorView).filterIsInstance<WebView>().firstOrNull()

    /** The TsPay page sends the customer to its outcome address ("success" or "failure"). */
    private fun paymentPageSays(app: MainActivity, outcome: String) {
        val web = webView(app)!!
        // Keeps the page URL up to "tspay/", appends the outcome and passes it to the
        // WebViewClient as if the page navigated there.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, web.url!!.substringBefore("tspay/") + "tspay/$outcome")
    }

    private fun setStatus(idOrder: String, status: ExternalWorkflowStatus) {
        val state = OrdersRoutes.state(server)
        // Holds the state's monitor while the record is found and replaced.
        synchronized(state) {
            // indexOfFirst gives -1 when no order has this id, and the next line then throws.
            val index = state.orders.indexOfFirst { it.bill?.id == idOrder }
            val record = state.orders[index]
            // Nested copy calls rebuild the record level by level and put the new one in its slot.
            state.orders[index] = record.copy(bill = record.bill!!.copy(order = record.bill!!.order!!.copy(externalWorkflowStatus = status)))
        }
    }

    /** A push message through the app's messaging service: the notification it posted. */
    private fun push(data: Map<String, String>): android.app.Notification {
        // A new service instance receives a message carrying only the given data.
        Robolectric.setupService(McFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app").setData(data).build())
        // The last posted notification is taken as the one this message produced.
        return shadowOf(notificationManager()).allNotifications.last()
    }

    private fun notificationManager(): NotificationManager =
        InstrumentationRegistry.getInstrumentation().targetContext.getSystemService(NotificationManager::class.java)
}
