// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

data class StockStatus(
    val stockLevel: BigDecimal? = null,
    val outgoingQuantity: BigDecimal? = null,
)
