package com.torvifen.mc.model.mc

import java.math.BigDecimal

/**
 * A created order. linkUrl is the TsPay link and stripeSecret the Stripe client secret; each is
 * set only for its payment type.
 */
class CreateOrderResult(
    val idSalesPoint: Long,
    val orderId: String,
    val paymentType: PaymentType,
    val amount: BigDecimal,
    val linkUrl: String?,
    val stripeSecret: String?,
    val redirectUrl: String?
)
