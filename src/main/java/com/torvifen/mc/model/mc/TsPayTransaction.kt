package com.torvifen.mc.model.mc

/**
 * A TsPay payment to open for an order of a sales point.
 */
class TsPayTransaction(
    val salesPointId: Long,
    val orderId: String,
    val url: String
)
