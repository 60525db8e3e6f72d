package com.torvifen.mc.model.mc

/**
 * Requested sales point setup: the point to buy from (null when none is chosen) and the fidelity
 * sales points to receive notifications from.
 */
class ConfigureSalesPoints(
    val buyFromSalesPointId: Long?,
    val notifyFromFidelitySalesPointIds: List<Long>
)
