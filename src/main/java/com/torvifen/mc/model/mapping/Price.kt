/*
 * Narrows a price list to one sales point and sku, ranks what remains, and turns the chosen price
 * into a product price that is either absolute or a percentage.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.impl.Price
import com.torvifen.mc.model.mc.ProductDetail

internal fun List<Price>.filterPriceBySalesPointAndSalesMode(idSalesPoint: Long): List<Price> =
    filter { price ->
        when {
            // A price with no sales point applies everywhere and is kept; for idSalesPoint 5,
            // prices for 5 or null pass and prices for 7 are dropped.
            price.idSalesPoint != null -> price.idSalesPoint == idSalesPoint
            else -> true
        }
    }

internal fun List<Price>.getPrice(skuId: String?): Price? {
    val prices = if (skuId == null) {
        filter { it.idSku == null }
    } else {
        // A sku-specific price competes here with generic prices that have a null sku, and the
        // sort below picks between them.
        filter { it.idSku == skuId || it.idSku == null }
    }
    // Prefers prices without a sales mode, then with a sku, then with a sales point
    return prices.sortedWith(compareBy({ it.idSalesMode != null }, { it.idSku == null }, { it.idSalesPoint == null }))
            .firstOrNull()
}

internal fun Price.toProductPrice(): ProductDetail.Price? {
    val price = this.price
    val percentagePrice = this.percentagePrice
    return when {
        // An absolute price wins over a percentage price when both are set.
        price != null -> ProductDetail.Price(price, false)
        percentagePrice != null -> ProductDetail.Price(percentagePrice, true)
        else -> null
    }
}
