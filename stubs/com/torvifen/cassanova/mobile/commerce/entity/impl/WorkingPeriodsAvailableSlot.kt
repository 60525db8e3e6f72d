// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.commons.util.date.Timestamp
import java.math.BigDecimal

/**
 * One delivery slot and what can still be ordered in it.
 */
data class WorkingPeriodsAvailableSlot(
    val start: Timestamp? = null,
    val availableOrdersAmount: BigDecimal? = null,
    val availablePiecesOrderable: BigDecimal? = null,
    val availableDeliverableOrders: Int? = null,
)
