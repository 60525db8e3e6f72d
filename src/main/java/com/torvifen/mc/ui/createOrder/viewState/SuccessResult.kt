package com.torvifen.mc.ui.createOrder.viewState

import java.math.BigDecimal

/**
 * A created order and what follows it (CreateOrderResultAction): nothing to pay now, or the
 * payment screen of its payment type.
 */
sealed class SuccessResult {

    /** Paid on delivery or with the prepaid credit: the order is done. */
    object Completed : SuccessResult()

    /** To be paid on the TsPay page at [tsPayUrl]. */
    data class ToTsPay(val salesPointId: Long, val orderId: String, val tsPayUrl: String) : SuccessResult()

    /** To be paid by card through Stripe: [amount] with the payment intent's client secret. */
    data class ToStripe(
        val salesPointId: Long,
        val orderId: String,
        val stripePublishableKey: String,
        val amount: BigDecimal,
        val stripeClientSecret: String
    ) : SuccessResult()
}
