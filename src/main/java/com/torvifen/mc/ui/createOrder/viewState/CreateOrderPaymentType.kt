package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.PaymentType
import com.torvifen.mc.singleton.getString

/**
 * A way to pay the order, as a row of the payment type dialog; [selected] marks the order's
 * current one. A payment type with [insufficientCredit] is shown but can't be picked.
 */
data class CreateOrderPaymentType(
    val type: PaymentType,
    val selected: Boolean,
    val insufficientCredit: Boolean
) {
    /**
     * The label is looked up again on each read.
     */
    val displayType: String get() = type.displayName()
}

/** The label of a payment type in the order form. */
fun PaymentType.displayName(): String = getString(
    when (this) {
        // The `when` covers every PaymentType, so a new type won't compile until it is given a
        // label here.
        PaymentType.CN_CREDIT -> R.string.order_payment_credit
        PaymentType.TSPAY -> R.string.order_payment_ts_pay
        PaymentType.CASH_ON_DELIVERY -> R.string.order_payment_cash_on_delivery
        PaymentType.STRIPE -> R.string.order_payment_card
    }
)
