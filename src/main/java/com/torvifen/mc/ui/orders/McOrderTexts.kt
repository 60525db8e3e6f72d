package com.torvifen.mc.ui.orders

import android.content.Context
import com.torvifen.mc.common.toPriceString
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McPrepaymentStatus
import java.util.Currency
import java.util.Locale
import org.joda.time.format.DateTimeFormat

/*
 * How an order's fields read on the order list and on the order detail.
 */

/** The currency of the sales point the order was placed at, when known. */
val McOrder.currency: Currency?
    get() = salesPoint?.account?.currency?.code?.let { code -> runCatching { Currency.getInstance(code) }.getOrNull() }

/**
 * The order number is the only argument of the orders_number text.
 */
fun McOrder.numberText(context: Context): String = context.getString(R.string.orders_number, number)

/**
 * With no known sales point currency, null is what toPriceString is given.
 */
fun McOrder.amountText(): String = amount.toPriceString(currency)

/** The due date and time, or null when the order has none. */
fun McOrder.dueText(): String? =
    dueDateTime?.let { DateTimeFormat.forStyle("MS").withLocale(Locale.getDefault()).print(it) }

/**
 * The when has no else, so a new McExternalWorkflowStatus value does not compile until it gets a
 * text here.
 */
fun McOrder.statusText(context: Context): String = context.getString(
    when (status) {
        McExternalWorkflowStatus.REQUESTED -> R.string.orders_status_requested
        McExternalWorkflowStatus.CANCELED -> R.string.orders_status_canceled
        McExternalWorkflowStatus.REJECTED -> R.string.orders_status_rejected
    }
)

/**
 * Exhaustive over McDeliveryMode like statusText: a new mode needs its own text here.
 */
fun McOrder.deliveryText(context: Context): String = context.getString(
    when (deliveryMode) {
        McDeliveryMode.TABLE -> R.string.orders_delivery_table
        McDeliveryMode.OTHER_DESTINATION -> R.string.orders_delivery_other_destination
        McDeliveryMode.HOME_DELIVERY -> R.string.orders_delivery_home
        McDeliveryMode.TAKE_AWAY -> R.string.orders_delivery_take_away
    }
)

/**
 * The payment type, with its state for an order paid in advance: paid, waiting for the payment,
 * or paid but not yet reported to the sales point.
 */
fun McOrder.paymentText(context: Context): String {
    val type = context.getString(
        when (paymentType) {
            McExternalOrdersPaymentType.CN_CREDIT -> R.string.orders_payment_credit
            McExternalOrdersPaymentType.TSPAY -> R.string.orders_payment_tspay
            McExternalOrdersPaymentType.CASH_ON_DELIVERY -> R.string.orders_payment_cash
            McExternalOrdersPaymentType.STRIPE -> R.string.orders_payment_card
        }
    )
    // requiresAction is checked first, so an order whose report must be sent again reads as not
    // reported whatever its paymentStatus says. Any other payment status adds no state.
    val state = when {
        requiresAction -> R.string.orders_payment_not_reported
        paymentStatus == McPrepaymentStatus.WAITING -> R.string.orders_payment_waiting
        paymentStatus == McPrepaymentStatus.PAYED -> R.string.orders_payment_payed
        else -> null
    }
    // Without a state the type stands alone; with one, orders_payment_with_state joins the type
    // and the state text.
    return state?.let { context.getString(R.string.orders_payment_with_state, type, context.getString(it)) } ?: type
}

/** Whether the customer can still cancel the order: requested, and not paid in advance. */
val McOrder.cancelable: Boolean
    get() = status == McExternalWorkflowStatus.REQUESTED && paymentStatus != McPrepaymentStatus.PAYED && !requiresAction
