/*
 * Exposes the Room cart tables through cartDao as Observables of McResult. Live reads map each DAO
 * emission to domain objects, and one-shot reads and writes run inside fromCallableResult.
 * getCartAvailability combines the stored stock level for a SKU with the quantities already in the
 * cart to decide whether more can be added.
 */
package com.torvifen.mc.sources.local

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.mapToResult
import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.model.local.CartItemFullDb
import com.torvifen.mc.model.mc.CartAvailability
import com.torvifen.mc.model.mc.CartItem
import com.torvifen.mc.model.mc.McUpsertCartItem
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.model.local.CartStockDb
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import java.math.BigDecimal
import javax.inject.Inject

@Reusable
class CartLocalSource @Inject constructor(appDatabase: AppDatabase) {

    private val cartDao = appDatabase.cartDao

    fun getCartObservable():             Observable<McResult<List<CartItem>>> = cartDao.getCartItemsObservable().map { items -> items.map { it.toCartItem() }.toMcSuccess() }
    fun getCartItemObservable(cartItemId: Long): Observable<McResult<CartItem>> = cartDao.getCartItemObservable(cartItemId).map { it.toCartItem().toMcSuccess() }

    /**
     * With stock 10 and cart quantities summing to 4, cartAvailable is 6. Adding 5 leaves 1, so
     * available is true, and adding 7 leaves -1, so it is false.
     */
    fun getCartAvailability(skuId: String, cartItemId: Long?, quantityToAdd: BigDecimal): Observable<McResult<CartAvailability>> = fromCallableResult {
        val cartStock = cartDao.getCartStockBySku(skuId)?.stockLevel
        val cartReserved = cartDao.getCartQuantities(skuId, cartItemId).sumBigDecimals()
        val cartAvailable = cartStock?.subtract(cartReserved)
        // With no stock row or a null stockLevel, the chain is null and the item counts as
        // available, while stock and cartAvailable are reported as zero.
        val available = cartAvailable?.subtract(quantityToAdd)?.let { it >= BigDecimal.ZERO } ?: true

        CartAvailability(available, cartStock ?: BigDecimal.ZERO, cartReserved, cartAvailable ?: BigDecimal.ZERO)
    }

    fun getCartSkuIds():               Observable<McResult<List<String>>> = fromCallableResult { cartDao.getCartSkusIds() }
    /**
     * Sums every emitted quantity list, so an empty cart gives zero.
     */
    fun getCartSize():                 Observable<McResult<BigDecimal>>   = cartDao.getCartSizeObservable().mapToResult { quantities -> quantities.fold(BigDecimal.ZERO) { sum, quantity -> sum + quantity } }
    fun deleteCartItem(cartItemId: Long):     Observable<McResult<Unit>> = fromCallableResult { cartDao.deleteCartItem(cartItemId) }
    fun clearCart():                          Observable<McResult<Unit>> = fromCallableResult { cartDao.clearCart() }
    fun upsertCartItem(cartItem: McUpsertCartItem):   Observable<McResult<Unit>> = fromCallableResult { cartDao.upsert(cartItem) }
    fun updateCartItemQuantity(cartItemId: Long, qtDelta: BigDecimal): Observable<McResult<Unit>> = fromCallableResult { cartDao.updateCartItemQuantity(cartItemId, qtDelta) }

    /**
     * Items are upserted one DAO call at a time, in list order.
     */
    fun upsertCartItems(cartItems: List<McUpsertCartItem>): Observable<McResult<Unit>> = fromCallableResult {
        cartItems.forEach {
            cartDao.upsert(it)
        }
    }

    /**
     * Empty lists skip their DAO calls. Edit marks are applied by SKU and then by id, before the
     * delete marks.
     */
    fun updateCartItemsWithCreateOrderErrors(skusToEdit: List<String>, idsToEdit: List<Long>, skusToDelete: List<String>, idsToDelete: List<Long>): Observable<McResult<Unit>> = fromCallableResult {
        if (skusToEdit.any())   cartDao.updateCartItemsToEditBySku(skusToEdit)
        if (idsToEdit.any())     cartDao.updateCartItemsToEditById(idsToEdit)
        if (skusToDelete.any()) cartDao.updateCartItemsToDeleteBySku(skusToDelete)
        if (idsToDelete.any())  cartDao.updateCartItemsToDeleteById(idsToDelete)
    }

    /**
     * A null quantity is stored as a null stockLevel, which getCartAvailability treats as no
     * limit.
     */
    fun updateStocks(stocks: List<Pair<String, BigDecimal?>>): Observable<McResult<Unit>> = fromCallableResult {
        cartDao.updateStocks(stocks.map { (sku, quantity) -> CartStockDb(skuId = sku, stockLevel = quantity) })
    }

    // Maps the stored cart row with its options and stock to the domain cart item
    fun CartItemFullDb.toCartItem(): CartItem = CartItem(
            item.id,
            item.categoryId,
            item.itemId,
            item.skuId,
            item.price,
            item.quantity,
            item.totalPrice,
            item.soldByWeight,
            item.itemDescription,
            item.skuDescription,
            item.imageUrl,
            item.departmentId,
            item.taxId,
            item.productChanged,
            item.productNotAvailable,
            stock.stockLevel,
            options.map { CartItem.Option(it.optionValueId, it.type, it.price, it.percentagePrice, it.optionValueDescription) },
            skuOptions.map { CartItem.SkuOption(it.optionValueId, it.optionValueDescription) }
    )
}
