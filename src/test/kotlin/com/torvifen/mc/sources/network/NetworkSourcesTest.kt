/*
 * Drives each network source end to end against the backend that BackendStack serves. Every test
 * builds a source from the API interface CoreApiModule creates on the stack's Retrofit, calls it,
 * and blocks for the first McResult. A success is unwrapped; an error is rethrown so the test
 * fails with it. Tests that read a customer's own data first log in through the stack. The order
 * test also fills an in-memory Room database with the configuration the app would save, because
 * the fidelity order source reads its sales point from local storage rather than from its
 * arguments.
 */
package com.torvifen.mc.sources.network

import android.app.Application
import androidx.room.Room
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.model.fi.FiNewsType
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.CartLocalSource
import com.torvifen.mc.sources.local.ConfigurationLocalSource
import com.torvifen.mc.sources.local.ContentLocalSource
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.local.PendingOrderPayedLocalSource
import com.torvifen.mc.sources.local.ProductsLocalSource
import com.torvifen.mc.sources.local.VariationLocalSource
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource
import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import com.torvifen.mc.sources.network.mc.McConfigurationNetworkSource
import com.torvifen.mc.sources.network.mc.McContentsNetworkSource
import com.torvifen.mc.sources.network.mc.McProductsNetworkSource
import com.torvifen.mc.sources.network.mc.McProfileNetworkSource
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource
import com.torvifen.mc.sources.network.mp.MpOrderNetworkSource
import io.reactivex.Observable
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Each network source through Retrofit and the call adapter against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkSourcesTest {

    /**
     * JUnit builds a new instance of the class for every test method, so each test gets its own
     * stack and server, and state changed by one test is not seen by another.
     */
    private val stack = BackendStack()
    private val retrofit = stack.retrofit

    /**
     * Runs after every test, failing ones included, so the server's loopback port is released.
     */
    @After
    fun stop() = stack.server.stop()

    /**
     * The first function given to fold receives the error and rethrows it, and the second returns
     * the success value, so a failed call ends the test with the backend's own error.
     */
    private fun <T> Observable<McResult<T>>.value(): T = blockingFirst().fold({ throw it }, { it })

    /**
     * Tests call this before any source whose endpoints need a logged-in customer; those endpoints
     * answer 401 without one.
     */
    private fun logInMario() = stack.logIn("mario.rossi@example.com", "secret1")

    @Test
    fun aSignedUpCustomerCanLogIn() {
        val auth = McAuthNetworkSource(CoreApiModule.provideAuthApi(retrofit))
        val signedUp = auth.signUp("giulia.neri@example.com", "secret9").value()
        val loggedIn = auth.login("giulia.neri@example.com", "secret9").value()
        // The backend matches the log-in email to customers ignoring case and issues a new token
        // pair each time, so the tokens can differ while the customer id must stay the same.
        assertEquals(signedUp.fidelityCustomer.idCustomer, loggedIn.fidelityCustomer.idCustomer)
        assertEquals("giulia.neri@example.com", loggedIn.fidelityCustomer.username)
    }

    @Test
    fun mcConfigurationGivesTheAccountAndTheSalesPointsSettings() {
        val configuration = McConfigurationNetworkSource(CoreApiModule.provideMcConfigurationApi(retrofit)).getConfiguration().value()
        assertEquals("EUR", configuration.account.currencyCode)
        // The list is destructured, so fewer than three sales points throws instead of failing an
        // assertion. The second one is ignored, and any sales points after the third are not
        // checked.
        val (centro, _, stazione) = configuration.salesPoints
        assertEquals(LicenseType.MOBILE_COMMERCE, centro.licenseType)
        assertEquals(listOf("Table 1", "Table 2", "Terrace 3"), centro.tables.map { it.tableName })
        assertEquals(4, centro.deliveryModes.size)
        assertFalse(stazione.mobileCommerceEnabled)
    }

    @Test
    fun fiConfigurationGivesTheSalesPointsAndContacts() {
        val configuration = FiConfigurationNetworkSource(CoreApiModule.provideConfigurationApi(retrofit)).getConfiguration().value()
        // These are the idFidelitySalesPoint values that devices subscribe to, not the ids
        // customers buy from.
        assertEquals(listOf(101L, 102L, 103L), configuration.salesPoints.map { it.idFidelitySalesPoint })
        // The backend sends street, zip code, city and district as separate fields. This therefore
        // checks how the source joins them into one string, with the district in brackets.
        assertEquals("Via delle Rose 12, 47921 Rimini (RN)", configuration.salesPoints.first().address)
        assertEquals(2, configuration.account.emails.size)
    }

    @Test
    fun mpConfigurationGivesASalesPointsDetails() {
        // An id the backend does not know gives a 404, which value() rethrows.
        val details = MpConfigurationNetworkSource(CoreApiModule.provideSalesPointApi(retrofit)).getSalesPointDetails(2).value()
        assertEquals("Marina", details.name)
        assertEquals("Viale del Mare 40, 47838 Riccione (RN)", details.address)
    }

    @Test
    fun productsGiveTheCategoriesAndItemsOfASalesPoint() {
        val products = McProductsNetworkSource(CoreApiModule.provideProductsApi(retrofit))
        assertEquals(listOf("Pizzas", "Drinks", "Desserts"), products.getCategories(2, null, null).value().records.map { it.description })
        // The names are compared as an ordered list, so pizzas[1] below is the Margherita. A
        // change in the order the products come back fails here.
        val pizzas = products.getProducts(1, "pizza", null, null, null).value().records
        assertEquals(listOf("Pizza Diavola", "Pizza Margherita"), pizzas.map { it.itemDescription })
        // BigDecimal equality also compares scale, so a price that arrived as 7.50 would not equal
        // 7.5.
        assertEquals(BigDecimal("7.5"), pizzas[1].itemPrice.price)
    }

    @Test
    fun contentsComeWithTheirItemsInOrder() {
        val contents = McContentsNetworkSource(CoreApiModule.provideContentsApi(retrofit)).getContents().value()
        // content is nullable, so an entry without one shows up here as a null title rather than
        // throwing.
        assertEquals(listOf("Chi siamo", "Come funziona la carta"), contents.map { it.content?.title })
        assertEquals(listOf("Accumula punti", "Ricarica il credito", "Ritira i premi"), contents[1].items.map { it.title })
    }

    @Test
    fun theProfileIsReadAndUpdated() {
        // This customer's profile is changed below; the test reads it back after the update.
        stack.logIn("anna.bianchi@example.com", "password2")
        val profile = McProfileNetworkSource(CoreApiModule.provideMcProfileApi(retrofit))
        assertEquals("Anna Bianchi", profile.getCustomer().value().name)
        val address = Address("Via Po 3", "10121", "Torino", "TO", "Italia", LatLng(45.07, 7.69))
        profile.updateAddress(address).value()
        // The backend stores street, zip code, city, district, country, latitude and longitude as
        // separate fields. Each of them, the coordinates included, must survive the round trip for
        // the address to compare equal.
        assertEquals(address, profile.getCustomer().value().address)
    }

    @Test
    fun newsGalleryAndCardCode() {
        logInMario()
        val other = FiOtherNetworkSource(
            CoreApiModule.provideFiGalleryApi(retrofit), CoreApiModule.provideFiCommunicationsApi(retrofit), CoreApiModule.provideMcProfileApi(retrofit)
        )
        val discounts = other.getNews(0, 10, FiNewsType.DISCOUNT, listOf(2)).value().records
        // Each news item is checked as a pair of its title and its isOver flag, so both the order
        // and which discount has ended must match.
        assertEquals(listOf("Colazione a 2 euro" to false, "Saldi di primavera" to true), discounts.map { it.title to it.isOver })
        assertEquals("Il nostro bancone", other.getGallery(0, 2).value().records.first().text)
        assertEquals("FI0000001001", other.getCardCode().value())
    }

    @Test
    fun pointsProgramsAndPrepaidAccountsWithTransactions() {
        logInMario()
        val programs = FiPointsProgramsNetworkSource(CoreApiModule.provideFiPointsProgramsApi(retrofit))
        // The points are compared after toInt, so any fractional part is dropped before the
        // comparison.
        assertEquals(listOf(135, 7), programs.getPointsPrograms().value().map { it.points.toInt() })
        val account = programs.getPrepaidAccounts().value().first()
        assertEquals(BigDecimal("34.5"), account.balance)
        // The transaction ids are expected in descending order.
        assertEquals(listOf(103L, 102L, 101L), programs.getPrepaidAccountTransactions(account.id, 0, 10).value().records.map { it.id })
    }

    @Test
    fun anOrderCreatedIsListedShownAndCancelled() {
        logInMario()
        // the buy-from sales point the fidelity order source reads, stored as the app stores it
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).allowMainThreadQueries().build()
        // All six local sources share the one in-memory database, and the configuration source
        // also takes testSettings.
        val local = LocalSource(
            ConfigurationLocalSource(database, testSettings), CartLocalSource(database), ProductsLocalSource(database),
            VariationLocalSource(database), ContentLocalSource(database), PendingOrderPayedLocalSource(database)
        )
        // Both configurations come from this backend. value() blocks until the save completes, so
        // the next step finds them stored.
        local.configuration.saveConfiguration(
            FiConfigurationNetworkSource(CoreApiModule.provideConfigurationApi(retrofit)).getConfiguration().value(),
            McConfigurationNetworkSource(CoreApiModule.provideMcConfigurationApi(retrofit)).getConfiguration().value()
        ).value()
        // Sales point 1 is the one that createOrder, cancelOrder and getOrderTimeSlots name below.
        local.configuration.updateSalesPoints(1, emptyList()).value()
        // The source is given this LocalSource so that it can read the stored sales point.
        val orders = FiOrderNetworkSource(CoreApiModule.provideMcOrderApi(retrofit), local, testSettings)

        // double dough: a percentage, with a zero price beside it
        val doubleDough = CreateOrder.OptionValue("double-dough", BigDecimal("0.00"), BigDecimal(10))
        val pizza = CreateOrder.Item(null, 1, "margherita", "margherita-normal", "pizza", "kitchen", "vat10", BigDecimal(2), BigDecimal("7.5"), null, null, false, null, listOf(doubleDough))
        // The total of 15 is 2 × 7.5 before the option; the backend applies the dough's 10 % on
        // top.
        val order = CreateOrder(1, 1001, BigDecimal(15), PaymentType.CASH_ON_DELIVERY, McDeliveryMode.TABLE, null, null, null, "T2", null, null, "Ben cotta", listOf(pizza))
        // The create result has two outcomes of its own: the first function takes the accepted
        // order, the second a refusal. fail throws, and the empty string only satisfies the
        // expression's type.
        val id = orders.createOrder(order).value().fold({ it.orderId }, { fail("refused: $it"); "" })

        val listed = orders.getOrders(0, 10).value().records
        // The new order is listed first, ahead of the seeded ones, and its note is checked as
        // sent.
        assertEquals(listOf(id, "seed-order-3", "seed-order-2", "seed-order-1"), listed.map { it.id })
        assertEquals("Ben cotta", listed.first().note)
        val detail = orders.getOrderDetail(id).value()
        // The description is built from the product and its variant, not taken from the item's
        // single code.
        assertEquals("Pizza Margherita normal", detail.orderItems.single().description)
        // The expected value has two decimals because BigDecimal equality checks scale; 16.5 would
        // fail.
        assertEquals(BigDecimal("16.50"), detail.orderItems.single().price) // 15 and 10 % for the dough

        orders.cancelOrder(1, id).value()
        // The detail is fetched again after cancelling, so this checks the status the backend now
        // holds.
        assertEquals(McExternalWorkflowStatus.CANCELED, orders.getOrderDetail(id).value().order.status)

        // a slot whose pieces are all taken (the backend's 30.00 less 30: 0.00 left) is no longer offered
        val slot = orders.getOrderTimeSlots(1, 30, 0).value().first().times.first().from
        val thirty = CreateOrder.Item(null, 1, "diavola", "diavola", "pizza", "kitchen", "vat10", BigDecimal(30), BigDecimal("8.5"), null, null, false, null, null)
        // 30 pieces at 8.5 make the 255 total, booked as take-away into the slot read just above.
        orders.createOrder(CreateOrder(1, 1001, BigDecimal(255), PaymentType.CASH_ON_DELIVERY, McDeliveryMode.TAKE_AWAY, slot, null, null, null, null, null, null, listOf(thirty))).value().fold({ it.orderId }, { fail("refused: $it"); "" })
        // All the days' times are flattened, so the slot must be gone from every day, not only
        // from the first.
        assertFalse(slot in orders.getOrderTimeSlots(1, 30, 0).value().flatMap { it.times }.map { it.from })
        database.close()
    }

    @Test
    fun theMarketplaceOrderSourceListsTheOrdersOfEverySalesPoint() {
        logInMario()
        val orders = MpOrderNetworkSource(CoreApiModule.provideMcOrderApi(retrofit), testSettings).getOrders(null, null).value()
        // Unlike the fidelity order list, this one includes seed-order-4, because it is not
        // limited to the one stored sales point.
        assertEquals(listOf("seed-order-4", "seed-order-3", "seed-order-2", "seed-order-1"), orders.records.map { it.id })
    }
}
