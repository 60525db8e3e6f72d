/*
 * Runs the repositories end to end against a local BackendServer and an in-memory Room database,
 * which Stack builds the way the DI graph does. McCartRepositoryTest covers adding within stock,
 * checking the cart against the current catalogue, and clearing the cart when the sales point
 * changes. RepositoryJobsTest covers sign-up and login, choosing sales points with notifications,
 * news filtering, creating an order and reopening contents. Each test gets a new Stack, which is
 * stopped in @After, and many tests first load the configuration and choose a sales point through
 * buyFrom.
 */
package com.torvifen.mc.repository

import android.app.Application
import androidx.room.Room
import arrow.core.Either
import backend.AuthRoutes
import backend.OrdersRoutes
import com.torvifen.fidelity.sources.SettingsSource
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.Cart
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.CreateOrder
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McUpsertCartItem
import com.torvifen.mc.model.mc.McVariationType
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiCommonRepository
import com.torvifen.mc.repository.fi.FiContentRepository
import com.torvifen.mc.repository.fi.FiNewsRepository
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.repository.mc.McCartRepository
import com.torvifen.mc.repository.mc.McCreateOrderRepository
import com.torvifen.mc.repository.mc.McOtherRepository
import com.torvifen.mc.repository.mc.McProductsRepository
import com.torvifen.mc.repository.mc.deviceToken
import com.torvifen.mc.repository.mc.isLogged
import com.torvifen.mc.sources.local.CartLocalSource
import com.torvifen.mc.sources.local.ConfigurationLocalSource
import com.torvifen.mc.sources.local.ContentLocalSource
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.local.PendingOrderPayedLocalSource
import com.torvifen.mc.sources.local.ProductsLocalSource
import com.torvifen.mc.sources.local.VariationLocalSource
import com.torvifen.mc.sources.local.database.AppDatabase
import com.torvifen.mc.sources.network.BackendStack
import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource
import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource
import com.torvifen.mc.sources.network.mc.McAuthNetworkSource
import com.torvifen.mc.sources.network.mc.McConfigurationNetworkSource
import com.torvifen.mc.sources.network.mc.McContentsNetworkSource
import com.torvifen.mc.sources.network.mc.McProductsNetworkSource
import com.torvifen.mc.sources.network.mc.McProfileNetworkSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource
import com.torvifen.mc.sources.system.SystemSource
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The repositories as the DI graph builds them, from the real sources: the HTTP stack from the
 * modules' own provide methods pointed at the stand-in backend, Room in memory.
 */
private class Stack {
    /**
     * This is Robolectric's application, which Room, the location subject and the system sources
     * are built on.
     */
    val application: Application = RuntimeEnvironment.getApplication()
    val settings = SettingsSource()
    /**
     * BackendStack starts its server while it is being built, so the server is already running
     * once the Stack exists.
     */
    private val http = BackendStack(settings)
    /**
     * Exposed so tests can read what the backend stored, through AuthRoutes.state and
     * OrdersRoutes.order.
     */
    val server = http.server
    val preferences = http.preferences
    private val retrofit = http.retrofit
    /**
     * allowMainThreadQueries lets the blocking reads in these tests run Room queries on the test
     * thread.
     */
    val database: AppDatabase = Room.inMemoryDatabaseBuilder(application, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Every local source works on this one database, so what one repository writes, another reads.
     */
    val local = LocalSource(
        ConfigurationLocalSource(database, settings), CartLocalSource(database), ProductsLocalSource(database),
        VariationLocalSource(database), ContentLocalSource(database), PendingOrderPayedLocalSource(database)
    )

    /**
     * Each network source wraps an API from CoreApiModule built on the same Retrofit instance, so
     * every call shares one OkHttp client and one base url.
     */
    val network = NetworkSource(
        McAuthNetworkSource(CoreApiModule.provideAuthApi(retrofit)),
        FiConfigurationNetworkSource(CoreApiModule.provideConfigurationApi(retrofit)),
        McProductsNetworkSource(CoreApiModule.provideProductsApi(retrofit)),
        MpConfigurationNetworkSource(CoreApiModule.provideSalesPointApi(retrofit)),
        McContentsNetworkSource(CoreApiModule.provideContentsApi(retrofit)),
        McProfileNetworkSource(CoreApiModule.provideMcProfileApi(retrofit)),
        FiOrderNetworkSource(CoreApiModule.provideMcOrderApi(retrofit), local, settings),
        McConfigurationNetworkSource(CoreApiModule.provideMcConfigurationApi(retrofit)),
        FiOtherNetworkSource(
            CoreApiModule.provideFiGalleryApi(retrofit), CoreApiModule.provideFiCommunicationsApi(retrofit), CoreApiModule.provideMcProfileApi(retrofit)
        ),
        FiPointsProgramsNetworkSource(CoreApiModule.provideFiPointsProgramsApi(retrofit))
    )
    /**
     * Built in dependency order: common comes first because auth, sales points, products and
     * createOrder each take it.
     */
    val common = FiCommonRepository(preferences, network, local, application, settings, SystemSource(application))
    val auth = McAuthRepository(network, preferences, settings, common)
    val salesPoints = FiSalesPointsRepository(local, LocationSubject(application), settings, network, preferences, common)
    val products = McProductsRepository(network, local, common, settings)
    val cart = McCartRepository(local, preferences)
    val news = FiNewsRepository(preferences, local, network)
    val createOrder = McCreateOrderRepository(local, common, network, preferences)

    fun stop() {
        server.stop()
        database.close()
    }

    /** The configuration loaded as the splash loads it, buying from [idSalesPoint]. */
    fun buyFrom(idSalesPoint: Long) {
        // value() blocks, so the configuration is stored before the sales point is chosen below.
        common.updateConfiguration().value()
        // Right(Unit) means the choice was accepted. Left would carry a validation such as
        // CLEAR_CART. No sales points are chosen for notifications.
        assertEquals(Either.Right(Unit), salesPoints.configureSalesPoints(ConfigureSalesPoints(idSalesPoint, emptyList())).value())
    }
}

/**
 * Returns the first emission's value, rethrowing an error result so the test fails with the
 * original exception.
 */
private fun <T> Observable<McResult<T>>.value(): T = blockingFirst().fold({ throw it }, { it })

/** A cart line of [skuId] of the catalogue's [itemId], at [price] each (no options). */
private fun line(itemId: String, skuId: String, price: String, quantity: Int, stockLevel: Int?) = McUpsertCartItem(
    null, skuId, stockLevel?.toBigDecimal(), BigDecimal(price), quantity.toBigDecimal(), BigDecimal(price),
    false, itemId, skuId, itemId, "pizza", "kitchen", "vat10", null, emptyList(), emptyList()
)

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class McCartRepositoryTest {

    // JUnit creates a new instance for each test method, so each test gets its own Stack.
    private val app = Stack()

    @After
    fun stop() = app.stop()

    @Test
    fun addingStaysWithinStockAndTheCartFollowsWithItsSalesPoint() {
        app.buyFrom(1)
        // Stores a customer variation of 10, which the cart reports below as its variation.
        app.local.variation.upsert(McVariationType.CUSTOMER, BigDecimal(10))
        // An error result is thrown inside map, so it ends the observed stream with an error
        // instead of being recorded as a cart.
        val carts = app.cart.getCartObservable().map { it.fold({ throw it }, { it }) }.test()
        // Polls every 10 ms, for up to five seconds, until the newest cart emission has lines with
        // exactly these quantities in this order, because the cart may emit after a write has
        // returned.
        fun quantities(vararg expected: Int): Cart {
            val end = System.currentTimeMillis() + 5000
            while (carts.values().lastOrNull()?.items?.map { it.quantity.toInt() } != expected.toList()) {
                assertTrue("cart: ${carts.values().lastOrNull()?.items?.map { it.quantity }}", System.currentTimeMillis() < end)
                Thread.sleep(10)
            }
            return carts.values().last()
        }

        // A null value means the line was written. A non-null value carries the availability that
        // refused it.
        assertNull(app.products.upsertCartItem(line("margherita", "margherita-large", "10", 2, 5)).value().value)
        val added = quantities(2)
        // The cart takes its sales point and minimum order from the configuration that buyFrom
        // stored.
        assertEquals("Centro;Rimini", added.salesPoint)
        // compareTo is used because BigDecimal.equals also compares scale, so 10 and 10.00 would
        // differ.
        assertEquals(0, BigDecimal(10).compareTo(added.minimumOrderAmount))
        assertEquals(0, BigDecimal(10).compareTo(added.variation))
        // the same sku again: a line of its own, within the stock the item brings; over it nothing is written
        val refused = app.products.upsertCartItem(line("margherita", "margherita-large", "10", 4, 5)).value().value!!
        assertFalse(refused.canAdd)
        assertEquals(0, BigDecimal(3).compareTo(refused.addable))
        // A request for 3 fits exactly, and it is stored as a second line rather than merged into
        // the first.
        assertNull(app.products.upsertCartItem(line("margherita", "margherita-large", "10", 3, 5)).value().value)
        val first = quantities(2, 3).items.first().id

        // The quantity is a change, not a new value: -1 takes the first line from 2 to 1.
        app.cart.updateCartItemQuantity(first, BigDecimal(-1)).value()
        quantities(1, 3)
    }

    @Test
    fun checkingTheCartMarksWhatTheCatalogueNoLongerSellsAsItWas() {
        app.buyFrom(1)
        app.products.upsertCartItem(line("margherita", "margherita-normal", "7.5", 1, null)).value()
        app.products.upsertCartItem(line("margherita", "margherita-large", "9", 1, null)).value()
        app.products.upsertCartItem(line("retired", "retired-sku", "4", 1, null)).value()

        // checkCart returns false while any line differs from the catalogue, and it marks those
        // lines as it goes.
        assertFalse(app.createOrder.checkCart().value())
        val items = app.cart.getCartObservable().value().items.associateBy { it.skuId }
        // margherita-normal passes, margherita-large is marked changed, and retired-sku is marked
        // not available.
        assertEquals(false to false, items.getValue("margherita-normal").let { it.productChanged to it.productNotAvailable })
        assertEquals(true to false, items.getValue("margherita-large").let { it.productChanged to it.productNotAvailable })
        assertEquals(false to true, items.getValue("retired-sku").let { it.productChanged to it.productNotAvailable })
        // the stock as the catalogue gives it now: level less outgoing
        assertEquals(0, BigDecimal(18).compareTo(items.getValue("margherita-normal").stockLevel))

        // Once both marked lines are deleted, checkCart returns true.
        app.cart.deleteCartItem(items.getValue("margherita-large").id).value()
        app.cart.deleteCartItem(items.getValue("retired-sku").id).value()
        assertTrue(app.createOrder.checkCart().value())
    }

    @Test
    fun aCartFilledAtOneSalesPointIsClearedBeforeBuyingFromAnother() {
        app.buyFrom(1)
        app.products.upsertCartItem(line("margherita", "margherita-normal", "7.5", 1, null)).value()
        // With a line in the cart, choosing sales point 2 is answered with CLEAR_CART.
        assertEquals(
            Either.Left(FiSalesPointValidation.CLEAR_CART),
            app.salesPoints.configureSalesPoints(ConfigureSalesPoints(2, emptyList())).value()
        )
        app.salesPoints.clearCart().value()
        // After clearCart the same choice is accepted, and the cart is empty and has sales point
        // 2's minimum order of 15.
        assertEquals(Either.Right(Unit), app.salesPoints.configureSalesPoints(ConfigureSalesPoints(2, emptyList())).value())
        val cart = app.cart.getCartObservable().value()
        assertEquals(emptyList<Any>(), cart.items)
        assertEquals(0, BigDecimal(15).compareTo(cart.minimumOrderAmount))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryJobsTest {

    private val app = Stack()

    @After
    fun stop() {
        app.stop()
        // Undoes the io scheduler handler that the contents test sets.
        RxJavaPlugins.reset()
    }

    @Test
    fun signUpThenLogIn() {
        // Sign-up yields SALES_POINTS, stores the new customer id in the preferences, and stores
        // the fidelity identifier in the local configuration.
        assertEquals(AuthState.SALES_POINTS, app.auth.signUp("new.customer@example.com", "secret9").value())
        assertEquals("1004", app.preferences.customerId)
        assertEquals(1004L, app.local.configuration.getIdFidelityIdentifierNullable().value().value)
        app.auth.logout().value()
        assertFalse(app.preferences.isLogged)

        // fold turns the error result into its exception and a success into null, so a wrong
        // password shows up as McException.Http with code 403.
        val wrong = app.auth.login("new.customer@example.com", "secret1").blockingFirst().fold({ it }, { null })
        assertEquals(403, (wrong as McException.Http).code)
        assertEquals(AuthState.SALES_POINTS, app.auth.login("new.customer@example.com", "secret9").value())
        assertTrue(app.preferences.isLogged)
    }

    @Test
    fun salesPointsListedAndChosenWithTheirNotifications() {
        // The token is set before login, so the backend records the device under this id.
        app.preferences.deviceToken = "device-token-1"
        app.auth.login("anna.bianchi@example.com", "password2").value()
        app.common.updateConfiguration().value()
        val listed = app.salesPoints.getSalesPoints(false).value()
        // Three sales points are listed in this order, and only the third cannot be bought from.
        assertEquals(listOf("Centro" to true, "Marina" to true, "Stazione" to false), listed.map { it.salesPoint.name to it.canBuyFrom })

        // Buy from sales point 2, and get notifications from 101 and 102.
        val choice = ConfigureSalesPoints(2, listOf(101L, 102L))
        assertEquals(Either.Right(Unit), app.salesPoints.configureSalesPoints(choice).value())
        val chosen = app.salesPoints.getSalesPoints(false).value()
        // Only the second sales point is marked buyFrom, and notifyFrom is true for the first two.
        assertEquals(listOf(false to true, true to true, false to false), chosen.map { it.buyFrom to it.notifyFrom })
        val device = AuthRoutes.state(app.server).devices.single { it.deviceId == "device-token-1" }
        // The backend holds the device under customer 1002, the user who logged in, subscribed to
        // exactly the chosen ids.
        assertEquals("1002" to listOf(101L, 102L), device.customerId to device.subscribedSalesPoints)
    }

    @Test
    fun newsFilteredByTheKeptSalesPointsAndTheirDetail() {
        // saveNewsFilter stores the ids, and getNewsFilter below reads them back to pass as the
        // filter.
        app.news.saveNewsFilter(listOf(1L, 2L)).value()
        // news and discounts of the kept sales points or of all, newest first; Stazione's are left out
        val news = app.news.getNews(0, 20, null, app.news.getNewsFilter().value()).value().records
        assertEquals(
            listOf("Raccolta punti raddoppiata" to false, "Colazione a 2 euro" to false, "Nuovo orario estivo" to false, "Saldi di primavera" to true),
            news.map { it.title to it.isOver }
        )
        // The detail is looked up by the id of the second record in the list.
        assertEquals("Colazione a 2 euro", app.news.getNewsDetail(news[1].id).value().title)
    }

    @Test
    fun createOrderSendsTheCartAndEmptiesIt() {
        app.auth.login("mario.rossi@example.com", "secret1").value()
        app.buyFrom(1)
        // The sku's price and stock are taken from the catalogue, so the cart line matches it and
        // checkCart passes.
        val product = app.products.getProducts(0, 20, "pizza", null).value().records.first { it.itemId == "margherita" }
        val sku = product.skus.first { it.skuId == "margherita-normal" }
        app.products.upsertCartItem(line("margherita", sku.skuId, sku.skuPrice.price.toPlainString(), 2, sku.stockLevel?.toInt())).value()
        assertTrue(app.createOrder.checkCart().value())

        // Uses the first available time across all delivery days.
        val time = app.createOrder.getDeliveryDays().value().flatMap { it.times }.first { it.isAvailable }
        val cartItem = app.createOrder.getCart().value().items.single()
        val order = CreateOrder(
            1, app.createOrder.getIdFidelityIdentifier().value(), cartItem.totalPrice * cartItem.quantity, PaymentType.CASH_ON_DELIVERY,
            McDeliveryMode.TAKE_AWAY, time.from, null, null, null, null, null, null,
            listOf(CreateOrder.Item(cartItem.id, 1, cartItem.itemId, cartItem.skuId, cartItem.categoryId, cartItem.departmentId,
                cartItem.taxId, cartItem.quantity, cartItem.price, null, null, false, null, emptyList()))
        )
        // A created order comes back as Left. A Right here fails the cast.
        val created = (app.createOrder.createOrder(order).value() as Either.Left).value
        val stored = OrdersRoutes.order(app.server, created.orderId)!!
        // The stored order belongs to customer 1001 and has one bill item. stripTrailingZeros
        // makes a quantity such as 2.000 equal to BigDecimal(2).
        assertEquals("1001" to BigDecimal(2), stored.customerId to stored.bill?.billItems?.single()?.quantity?.stripTrailingZeros())
        // Creating the order also empties the cart.
        assertEquals(emptyList<Any>(), app.createOrder.getCart().value().items)
    }

    @Test
    fun aContentEntryAndItsItemsStillOpenOnceTheMenuRefreshedTheContents() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() } // each fetch is stored before the menu reads it
        // Stack builds neither repository, so both are built here over its sources.
        val other = McOtherRepository(app.settings, app.preferences, app.local, app.network, app.common)
        val contents = FiContentRepository(app.local)
        // Picks the first content entry in the menu of other features.
        val entry = other.getOtherFeatures().value().filterIsInstance<OtherFeature.Content>().first()
        val item = contents.getContent(entry.contentId).value().items.first()
        // The contents are stored again, and the lookups below use the ids read before this
        // refresh.
        other.getOtherFeatures().value() // the menu shown again fetches the contents again
        assertEquals("La nostra storia", contents.getContent(entry.contentId).value().items.first().title)
        // The item found by its id equals the one read before the refresh.
        assertEquals(item, contents.getContentItem(item.id).value())
    }
}
