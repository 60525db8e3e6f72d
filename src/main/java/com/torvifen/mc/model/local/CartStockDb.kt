/*
 * Room table keeping at most one stock level per SKU id; ids are supplied rather than generated,
 * and the level may be null.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.math.BigDecimal

@Entity(tableName = "cart_stock")
data class CartStockDb(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "stock_sku_id")
    val skuId: String,
    @ColumnInfo(name = "stock_level")
    val stockLevel: BigDecimal?
)
