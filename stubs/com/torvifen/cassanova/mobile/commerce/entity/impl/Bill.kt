// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Datetime
import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

/**
 * A bill: the app sends one to create an order and reads them back as the list of its orders.
 * A bill with [live] false is deleted; null counts as live.
 */
data class Bill(
    val id: String? = null,
    val live: Boolean? = null,
    val amount: BigDecimal? = null,
    val timestamp: Timestamp? = null,
    val datetime: Datetime? = null,
    val note: String? = null,
    val order: Order? = null,
    val salesPoint: SalesPoint? = null,
    val billItems: List<BillItem>? = null,
)
