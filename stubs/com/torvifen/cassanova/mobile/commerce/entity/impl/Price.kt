// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * A price of an item or sku: a fixed [price] or a [percentagePrice], optionally limited to a sku,
 * a sales point or a sales mode.
 */
data class Price(
    val idSku: String? = null,
    val idSalesPoint: Long? = null,
    val idSalesMode: Long? = null,
    val price: BigDecimal? = null,
    val percentagePrice: BigDecimal? = null,
)
