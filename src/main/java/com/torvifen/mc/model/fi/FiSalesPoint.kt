package com.torvifen.mc.model.fi

import java.math.BigDecimal

/**
 * A sales point of the chain as the fidelity screens show it. idSalesPoint is the sales point the
 * customer can buy from; idFidelitySalesPoint is the one notifications are subscribed to.
 * Coordinates are null when the sales point has none; opening and closing times are "HH:mm".
 */
class FiSalesPoint(
    val idSalesPoint: Long,
    val idFidelitySalesPoint: Long,
    val name: String,
    val address: String,
    val city: String,
    val phone: String?,
    val email: String?,
    val latitude: BigDecimal?,
    val longitude: BigDecimal?,
    val imageUrl: String?,
    val openingTime: String?,
    val closingTime: String?
)
