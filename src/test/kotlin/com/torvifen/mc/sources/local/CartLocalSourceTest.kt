/*
 * Drives CartLocalSource directly on an in-memory Room database: adding, changing and removing
 * lines, stock limits when adding, and marking lines from create order errors. Quantity updates
 * are changes, not new values. Stock limits raising a quantity but not lowering it. The cart size
 * is the sum of the quantities of all lines.
 */
package com.torvifen.mc.sources.local

import android.app.Application
import androidx.room.Room
import com.torvifen.mc.model.mc.CartItem
import com.torvifen.mc.model.mc.McOptionValueType
import com.torvifen.mc.model.mc.McUpsertCartItem
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartLocalSourceTest {

    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    private val cart = CartLocalSource(database)

    @After
    fun close() = database.close()

    /**
     * Returns the first emission's value, rethrowing an error result.
     */
    private fun <T> Observable<McResult<T>>.value(): T = blockingFirst().fold({ throw it }, { it })

    /**
     * Builds a line at price 3 each, with a total of 3 times the quantity, one POSITIVE option
     * Bacon and one sku option Red. A non-null id edits that line.
     */
    private fun item(skuId: String, quantity: Int, stockLevel: Int?, id: Long? = null) = McUpsertCartItem(
        id, skuId, stockLevel?.toBigDecimal(), BigDecimal(3), quantity.toBigDecimal(), BigDecimal(3 * quantity), false,
        "Pizza", "Pizza $skuId", "I1", "C1", "D1", "T1", null,
        listOf(McUpsertCartItem.Option("V-bacon", McOptionValueType.POSITIVE, BigDecimal("1.5"), null, "Bacon")),
        listOf(McUpsertCartItem.SkuOption("V-red", "Red"))
    )

    /**
     * Reads the first emission of the cart, which gives the lines stored at that moment.
     */
    private fun items(): List<CartItem> = cart.getCartObservable().value()

    @Test
    fun addChangeAndRemoveItems() {
        cart.upsertCartItem(item("S1", 2, 10)).value()
        cart.upsertCartItem(item("S2", 1, null)).value()
        val first = items().first { it.skuId == "S1" }
        assertEquals("Bacon", first.options.single().optionValueDescription)
        assertEquals(McOptionValueType.POSITIVE, first.options.single().type)
        assertEquals("Red", first.skuOptions.single().optionValueDescription)
        // The cart size sums the quantities: 2 + 1 = 3.
        assertEquals(BigDecimal(3), cart.getCartSize().value())

        // A change of 3 on a quantity of 2 gives 5.
        cart.updateCartItemQuantity(first.id, BigDecimal(3)).value()
        assertEquals(BigDecimal(5), items().first { it.id == first.id }.quantity)

        cart.deleteCartItem(first.id).value()
        // After S1 is deleted, only S2's sku id is left.
        assertEquals(listOf("S2"), cart.getCartSkuIds().value())
    }

    @Test
    fun stockLimitsAddingButNotLowering() {
        cart.upsertCartItem(item("S1", 7, 10)).value()
        // a second line of the same sku counts what the first one holds
        assertFalse(cart.getCartAvailability("S1", null, BigDecimal(4)).value().canAdd)
        // The cart holds 7 of a stock of 10, so 3 more can be added and 4 cannot.
        assertTrue(cart.getCartAvailability("S1", null, BigDecimal(3)).value().canAdd)
        cart.upsertCartItem(item("S1", 4, 10)).value()
        // Adding 4 more to the 7 held would pass the stock of 10, so nothing is written and the
        // cart still has one line.
        assertEquals(1, items().size)

        val id = items().single().id
        // Raising by 4 would give 11, which is over the stock, so it is refused and the quantity
        // stays 7.
        cart.updateCartItemQuantity(id, BigDecimal(4)).value()
        assertEquals(BigDecimal(7), items().single().quantity)
        // the stock drops below what the cart holds: the item is still listed, and can be lowered
        cart.updateStocks(listOf("S1" to BigDecimal(2))).value()
        // updateStocks overwrites the stored stock with the value given for each sku.
        assertEquals(BigDecimal(2), items().single().stockLevel)
        // Lowering works even though 7 is above the new stock of 2: 7 - 6 = 1.
        cart.updateCartItemQuantity(id, BigDecimal(-6)).value()
        assertEquals(BigDecimal.ONE, items().single().quantity)
        // editing the same line doesn't count its old quantity twice
        cart.upsertCartItem(item("S1", 2, 2, id)).value()
        // With the id set, the line's own quantity of 1 is not counted, so 2 fits within a stock
        // of 2 and replaces it.
        assertEquals(BigDecimal(2), items().single().quantity)
    }

    @Test
    fun createOrderErrorsMarkItemsAndClearEmptiesTheCart() {
        // upsertCartItems writes both lines in one call.
        cart.upsertCartItems(listOf(item("S1", 1, 5), item("S2", 1, 5))).value()
        val s2 = items().first { it.skuId == "S2" }.id
        // S1 is marked changed by sku id in the first list. S2 is marked not available by line id
        // in the fourth list. The middle lists are empty.
        cart.updateCartItemsWithCreateOrderErrors(listOf("S1"), emptyList(), emptyList(), listOf(s2)).value()
        assertEquals(listOf(true to false, false to true), items().sortedBy { it.skuId }.map { it.productChanged to it.productNotAvailable })
        cart.clearCart().value()
        assertEquals(emptyList<CartItem>(), items())
        // An empty cart has size zero.
        assertEquals(BigDecimal.ZERO, cart.getCartSize().value())
    }
}
