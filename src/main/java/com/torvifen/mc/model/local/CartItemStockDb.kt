/*
 * Room query result that flattens a cart item and its stock row into one.
 */
package com.torvifen.mc.model.local

import androidx.room.Embedded

class CartItemStockDb {
    @Embedded
    lateinit var item: CartItemDb

    @Embedded
    lateinit var stock: CartStockDb
}
