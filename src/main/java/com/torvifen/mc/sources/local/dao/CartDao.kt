/*
 * Room data access for a cart kept in linked tables. There are cart_items rows with their option
 * and SKU-option rows, and one cart_stock row per SKU holding its stock level. Reads inner-join
 * each item to its stock row. Writes go through transactional upserts that first try an IGNORE
 * insert and fall back to an update when the insert returns -1. Both upsert and increases in
 * updateCartItemQuantity check the requested amount against the stock level minus what the SKU's
 * other cart items already hold. Deleting an item also removes its stock row once no item uses
 * that SKU.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.torvifen.mc.common.sumBigDecimals
import com.torvifen.mc.model.local.CartItemDb
import com.torvifen.mc.model.local.CartItemFullDb
import com.torvifen.mc.model.local.CartItemOptionDb
import com.torvifen.mc.model.local.CartItemSkuOptionDb
import com.torvifen.mc.model.local.CartItemStockDb
import com.torvifen.mc.model.local.CartStockDb
import com.torvifen.mc.model.mc.McUpsertCartItem

import io.reactivex.Observable

import java.math.BigDecimal

@Dao
interface CartDao {

  @Transaction
  @Query("SELECT cart_items.*, cart_stock.* FROM cart_items " +
          "INNER JOIN cart_stock ON cart_items.sku_id = cart_stock.stock_sku_id")
  /**
   * Room re-emits this list whenever the queried tables change. Items without a matching
   * cart_stock row are dropped by the inner join.
   */
  fun getCartItemsObservable(): Observable<List<CartItemFullDb>>

  @Transaction
  @Query("SELECT cart_items.*, cart_stock.* FROM cart_items " +
          "INNER JOIN cart_stock ON cart_items.sku_id = cart_stock.stock_sku_id " +
          "WHERE cart_items.id = :cartItemId")
  /**
   * Returns null when the id is unknown or the item's SKU has no stock row. In that case
   * deleteCartItem and updateCartItemQuantity do nothing.
   */
  fun getCartItemWithStockLevel(cartItemId: Long): CartItemStockDb?

  @Transaction
  @Query("SELECT cart_items.*, cart_stock.* FROM cart_items " +
          "INNER JOIN cart_stock ON cart_items.sku_id = cart_stock.stock_sku_id " +
          "WHERE cart_items.id = :cartItemId")
  fun getCartItemObservable(cartItemId: Long): Observable<CartItemFullDb>

  /**
   * Emits each row's quantity rather than a row count. Summing gives total units, so rows of 2 and
   * 1.5 give 3.5.
   */
  @Query("SELECT quantity FROM cart_items")
  fun getCartSizeObservable(): Observable<List<BigDecimal>>

  @Query("DELETE FROM cart_stock")
  fun clearCart()

  /**
   * Flags rows instead of deleting them, so the item keeps appearing in the reads with
   * product_not_available set.
   */
  @Query("UPDATE cart_items SET product_not_available = 1 WHERE id IN (:idsToDelete)")
  fun updateCartItemsToDeleteById(idsToDelete: List<Long>)

  @Query("UPDATE cart_items SET product_not_available = 1 WHERE sku_id IN (:skusToDelete)")
  fun updateCartItemsToDeleteBySku(skusToDelete: List<String>)

  /**
   * Sets product_changed. Any later upsert of the same item writes both flags back to false.
   */
  @Query("UPDATE cart_items SET product_changed = 1 WHERE id IN (:idsToEdit)")
  fun updateCartItemsToEditById(idsToEdit: List<Long>)

  @Query("UPDATE cart_items SET product_changed = 1 WHERE sku_id IN (:skusToEdit)")
  fun updateCartItemsToEditBySku(skusToEdit: List<String>)

  @Query("SELECT sku_id FROM cart_items")
  fun getCartSkusIds(): List<String>

  @Query("SELECT COUNT(*) FROM cart_items WHERE sku_id = :skuId")
  fun countCartItemsBySkuId(skuId: String): Long

  /**
   * With excludeCartItemId null, every row for the SKU is returned. With an id, that row is left
   * out so an item being edited is not counted against itself.
   */
  @Query("SELECT quantity FROM cart_items WHERE sku_id = :skuId AND(:excludeCartItemId IS NULL OR id != :excludeCartItemId)")
  fun getCartQuantities(skuId: String, excludeCartItemId: Long?): List<BigDecimal>

  @Query("SELECT * FROM cart_stock WHERE stock_sku_id = :skuId")
  fun getCartStockBySku(skuId: String): CartStockDb?

  @Query("DELETE FROM cart_item_options WHERE cart_item_id = :cartItemId")
  fun deleteCartItemOptions(cartItemId: Long)

  @Query("DELETE FROM cart_item_sku_options WHERE cart_item_id = :cartItemId")
  fun deleteCartItemSkuOptions(cartItemId: Long)

  /**
   * IGNORE makes a conflicting insert return -1 instead of throwing, and the upsert methods use
   * that as their signal to update.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(cartStockDb: CartStockDb): Long

  @Insert(onConflict = OnConflictStrategy.IGNORE)
  fun insert(cartItemDb: CartItemDb): Long

  /**
   * Returns the number of rows changed. With IGNORE, a conflicting row is skipped rather than
   * aborting the whole batch.
   */
  @Update(onConflict = OnConflictStrategy.IGNORE)
  fun updateStocks(cartStockDbs: List<CartStockDb>): Int

  @Update(onConflict = OnConflictStrategy.ABORT)
  fun update(cartStockDb: CartStockDb): Int

  @Update(onConflict = OnConflictStrategy.ABORT)
  fun update(cartItemDb: CartItemDb): Int

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insertCartItemOptions(cartItemOptions: List<CartItemOptionDb>)

  @Insert(onConflict = OnConflictStrategy.ABORT)
  fun insertCartItemSkuOptions(cartItemOptions: List<CartItemSkuOptionDb>)

  @Transaction
  fun upsert(cartStockDb: CartStockDb) {
    // A -1 result means a stock row for this SKU already exists, so its stock level is
    // overwritten.
    if(insert(cartStockDb) == -1L) {
      update(cartStockDb)
    }
  }

  @Transaction
  fun upsert(cartItemDb: CartItemDb): Long {
    val insertedId = insert(cartItemDb)
    // On conflict the existing row is updated and its id returned. If neither the insert nor the
    // update touches a row, -1 is returned.
    if(insertedId != -1L) {
      return insertedId
    } else if(update(cartItemDb) == 1) {
      return cartItemDb.id
    }
    return -1L
  }

  @Transaction
  fun upsert(cartItem: McUpsertCartItem): Long {
    // The stock row is written first, so the check below uses this call's stock level and the item
    // has a row to join to in the read queries.
    upsert(CartStockDb(cartItem.skuId, cartItem.stockLevel))
    // Sums the SKU's other cart items, leaving out this item when it already has an id. For
    // example, other rows of 2 and 3 give 5.
    val qtInCart = sumBigDecimals(getCartQuantities(cartItem.skuId, cartItem.id))
    // Reject the item when the requested quantity exceeds the remaining stock
    if(cartItem.stockLevel?.minus(qtInCart)?.minus(cartItem.quantity)?.let { it < BigDecimal.ZERO } == true)
      // With stock 10, 5 held by other rows and a request of 6, 10 - 5 - 6 = -1, so the item is
      // not written and -1 is returned, although the stock row upserted above stays. A null stock
      // level skips the check.
      return -1
    // A null id becomes 0 for a new row. Both flags are reset to false on every upsert.
    val cartItemId = upsert(
      CartItemDb(
        id = cartItem.id ?: 0,
        skuId = cartItem.skuId,
        price = cartItem.price,
        quantity = cartItem.quantity,
        totalPrice = cartItem.totalPrice,
        soldByWeight = cartItem.soldByWeight,
        imageUrl = cartItem.imageUrl,
        itemDescription = cartItem.itemDescription,
        skuDescription = cartItem.skuDescription,
        categoryId = cartItem.categoryId,
        itemId = cartItem.itemId,
        departmentId = cartItem.departmentId,
        taxId = cartItem.taxId,
        productNotAvailable = false,
        productChanged = false
      )
    )
    // Options are replaced wholesale. Existing rows for this id are removed before the new lists
    // go in, so an empty list leaves the item with no options.
    deleteCartItemOptions(cartItemId)
    deleteCartItemSkuOptions(cartItemId)
    if (cartItem.options.any()) {
      insertCartItemOptions(
        cartItem.options.map {
          CartItemOptionDb(
            cartItemId = cartItemId,
            optionValueId = it.optionValueId,
            type = it.type,
            price = it.price,
            percentagePrice = it.percentagePrice,
            optionValueDescription = it.optionValueDescription
          )
        }
      )
    }
    if (cartItem.skuOptions.any()) {
      insertCartItemSkuOptions(
        cartItem.skuOptions.map {
          CartItemSkuOptionDb(
            cartItemId = cartItemId,
            optionValueId = it.optionValueId,
            optionValueDescription = it.optionValueDescription
          )
        }
      )
    }
    return cartItemId
  }

  @Transaction
  fun deleteCartItem(cartItemId: Long) {
    getCartItemWithStockLevel(cartItemId)?.let { cartItemWithStockLevel ->
      delete(cartItemWithStockLevel.item)
      // The count runs after the delete, so 0 means this was the SKU's last item and its stock row
      // is removed too.
      if (countCartItemsBySkuId(cartItemWithStockLevel.item.skuId) == 0L) {
        delete(cartItemWithStockLevel.stock)
      }
    }
  }

  @Delete
  fun delete(cartStockDb: CartStockDb)

  @Delete
  fun delete(cartItemDb: CartItemDb)

  @Transaction
  fun updateCartItemQuantity(cartItemId: Long, qtDelta: BigDecimal): Int {
    getCartItemWithStockLevel(cartItemId)?.let { cartItemWithStockLevel ->
      val newQuantity = cartItemWithStockLevel.item.quantity.add(qtDelta)
      // A delta that would take the quantity below zero is refused with 0 rows updated. For
      // example, quantity 1 with delta -2 gives -1.
      if (newQuantity < BigDecimal.ZERO) return 0
      val qtInCart = sumBigDecimals(getCartQuantities(cartItemWithStockLevel.item.skuId, cartItemWithStockLevel.item.id))
      val availableQuantity = cartItemWithStockLevel.stock.stockLevel?.subtract(qtInCart)?.subtract(newQuantity)
      // Only increases are checked against stock, so decreases skip this check. For example, stock
      // 10, others holding 4 and a new quantity of 7 give 10 - 4 - 7 = -1, and the call returns 0.
      if (qtDelta > BigDecimal.ZERO && availableQuantity != null && availableQuantity < BigDecimal.ZERO) {
        return@updateCartItemQuantity 0
      }
      val itemToUpdate = cartItemWithStockLevel.item.copy(quantity = newQuantity)
      // Returns the number of rows Room updated, which is 1 when the item row was found.
      return update(itemToUpdate)
    }
    return 0
  }
}
