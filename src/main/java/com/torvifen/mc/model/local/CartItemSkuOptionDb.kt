/*
 * Stores the SKU option values of a cart line, one row per line and option value, removed by
 * cascade when the line is deleted.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

@Entity(
    tableName = "cart_item_sku_options",
    primaryKeys = ["cart_item_id", "option_value_id"],
    indices = [
        Index(value = ["cart_item_id"], name = "idx_option_sku_item")
    ],
    foreignKeys = [
        ForeignKey(
            entity = CartItemDb::class,
            parentColumns = ["id"],
            childColumns = ["cart_item_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CartItemSkuOptionDb(
    @ColumnInfo(name = "cart_item_id") val cartItemId: Long,
    @ColumnInfo(name = "option_value_id") val optionValueId: String,
    @ColumnInfo(name = "option_value_description") val optionValueDescription: String
)
