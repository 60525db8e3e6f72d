/*
 * Joins a cart line with its stock row and both of its option lists into one Room query result.
 */
package com.torvifen.mc.model.local

import androidx.room.Embedded
import androidx.room.Relation

/**
 * Modello di carrello completo! Per recuperare le opzioni!
 */
class CartItemFullDb {
    @Embedded
    lateinit var item: CartItemDb

    @Embedded
    lateinit var stock: CartStockDb

    /**
     * Room matches the embedded item's id against cart_item_id in a separate query and sets this
     * lateinit list, which is empty when the line has no options.
     */
    @Relation(
        parentColumn = "id",
        entityColumn = "cart_item_id",
        entity = CartItemOptionDb::class
    )
    lateinit var options: List<CartItemOptionDb>

    @Relation(
        parentColumn = "id",
        entityColumn = "cart_item_id",
        entity = CartItemSkuOptionDb::class
    )
    lateinit var skuOptions: List<CartItemSkuOptionDb>
}
