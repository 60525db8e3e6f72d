package com.torvifen.mc.model.mc

/**
 * Prepayment type sent when an order is marked as paid; converted to the server's PrepaymentType
 * by constant name. CN_CREDIT is also the fallback for unrecognised stored values.
 */
enum class McPrepaymentType {
    /**
     * No CASH_ON_DELIVERY, the one PaymentType not paid in advance.
     */
    CN_CREDIT,
    TSPAY,
    STRIPE
}
