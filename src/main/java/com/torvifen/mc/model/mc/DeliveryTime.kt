package com.torvifen.mc.model.mc

import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * A delivery slot; isAvailable false keeps it listed but not selectable. The amounts are null
 * when the server gives no limit.
 */
data class DeliveryTime(
    override val from: DateTime,
    override val to: DateTime,
    val isAvailable: Boolean,
    val availableOrdersAmount: BigDecimal?,
    val availablePiecesOrderable: BigDecimal?
) : DateTimeRange
