package com.torvifen.mc.model.mc

/**
 * How the customer pays a new order; CASH_ON_DELIVERY is the only one not paid in advance.
 */
enum class PaymentType {
    /**
     * A CASH_ON_DELIVERY order reads back from the server with a null prepaymentStatus.
     */
    CN_CREDIT,
    TSPAY,
    CASH_ON_DELIVERY,
    STRIPE
}
