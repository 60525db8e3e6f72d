/*
 * Stores the option values chosen for a cart line, keyed by line and option value so each value
 * appears at most once per line, and deleted together with their line.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import com.torvifen.mc.model.mc.McOptionValueType
import java.math.BigDecimal

@Entity(
    tableName = "cart_item_options",
    primaryKeys = ["cart_item_id", "option_value_id"],
    indices = [
        Index(value = ["cart_item_id"], name = "idx_option_item")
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
data class CartItemOptionDb(
    @ColumnInfo(name = "cart_item_id") val cartItemId: Long,

    @ColumnInfo(name = "option_value_id") val optionValueId: String,
    @ColumnInfo(name = "type") val type: McOptionValueType,
    @ColumnInfo(name = "price") val price: BigDecimal?,
    @ColumnInfo(name = "percentage_price") val percentagePrice: BigDecimal?,
    @ColumnInfo(name = "option_value_description") val optionValueDescription: String
)
