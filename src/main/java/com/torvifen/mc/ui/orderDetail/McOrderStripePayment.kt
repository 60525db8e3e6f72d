package com.torvifen.mc.ui.orderDetail

import java.math.BigDecimal

/**
 * What the Stripe payment screen needs to pay an order: the sales point, the order, the
 * publishable key, the amount and the payment's client secret.
 */
class McOrderStripePayment(
    val salesPointId: Long,
    val orderId: String,
    val stripePublishableKey: String,
    val total: BigDecimal,
    val secret: String
)
