package com.torvifen.mc.model.mc

/**
 * One fidelity sales point linked to a mobile commerce sales point. Several configurations can
 * share the same idSalesPoint, each with its own idFidelitySalesPoint.
 */
class SalesPointConfiguration(
    val idSalesPoint: Long,
    val idFidelitySalesPoint: Long,
    val iAmBuyingFromIt: Boolean,
    val isNotifyingMe: Boolean
)
