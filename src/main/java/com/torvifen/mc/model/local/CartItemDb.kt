/*
 * Defines the Room table of cart lines, one row per product added to the cart, each tied by sku_id
 * to a stock row in CartStockDb and removed automatically when that stock row is deleted.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey
import java.math.BigDecimal

/**
 * The index on sku_id lets SQLite quickly find child rows when a parent stock row is deleted or
 * changed, which the cascade rule relies on.
 */
@Entity(
    tableName = "cart_items",
    indices = [
        Index(value = ["sku_id"], name = "idx_cart_items_sku")
    ],
    foreignKeys = [
        ForeignKey(
            entity = CartStockDb::class,
            parentColumns = ["stock_sku_id"],
            childColumns = ["sku_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class CartItemDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id") val id: Long,

    @ColumnInfo(name = "sku_id") val skuId: String,
    @ColumnInfo(name = "price") val price: BigDecimal,
    @ColumnInfo(name = "quantity") val quantity: BigDecimal,
    @ColumnInfo(name = "total_price") val totalPrice: BigDecimal,
    @ColumnInfo(name = "sold_by_weight") val soldByWeight: Boolean,

    @ColumnInfo(name = "item_description") val itemDescription: String,
    @ColumnInfo(name = "sku_description") val skuDescription: String,
    @ColumnInfo(name = "image_url") val imageUrl: String?,

    @ColumnInfo(name = "item_id") val itemId: String,
    @ColumnInfo(name = "category_id") val categoryId: String,
    @ColumnInfo(name = "department_id") val departmentId: String,
    @ColumnInfo(name = "tax_id") val taxId: String,

    @ColumnInfo(name = "product_changed") val productChanged: Boolean,
    @ColumnInfo(name = "product_not_available") val productNotAvailable: Boolean,
)
