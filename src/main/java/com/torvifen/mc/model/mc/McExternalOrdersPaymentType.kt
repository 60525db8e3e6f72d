package com.torvifen.mc.model.mc

/**
 * Payment type of an order read back from the server.
 */
enum class McExternalOrdersPaymentType {
    /**
     * The same four constants as PaymentType, which is used when an order is created.
     */
    CN_CREDIT,
    TSPAY,
    CASH_ON_DELIVERY,
    STRIPE
}
