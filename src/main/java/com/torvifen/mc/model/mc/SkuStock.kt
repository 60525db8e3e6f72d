/*
 * Pairs a SKU id with an optional stock status; both types compare by field values.
 */
package com.torvifen.mc.model.mc

import java.math.BigDecimal

data class SkuStock(
    val skuId: String,
    val stockStatus: StockStatus?,
) {
    data class StockStatus(
        val stockLevel: BigDecimal,
        val outgoingQuantity: BigDecimal,
    )
}
