/*
 * Maps each entity-side payment type to the payment type of the same name; the when has no else
 * branch, so it must cover every constant to compile.
 */
package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalOrdersPaymentType
import com.torvifen.mc.model.mc.PaymentType

internal fun ExternalOrdersPaymentType.toMcPaymentType() = when(this) {
    ExternalOrdersPaymentType.CN_CREDIT -> PaymentType.CN_CREDIT
    ExternalOrdersPaymentType.TSPAY -> PaymentType.TSPAY
    ExternalOrdersPaymentType.CASH_ON_DELIVERY -> PaymentType.CASH_ON_DELIVERY
    ExternalOrdersPaymentType.STRIPE -> PaymentType.STRIPE
}
