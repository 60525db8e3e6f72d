package com.torvifen.mc.model.mc

/**
 * State of an order's prepayment; converted from the server's status by constant name. WAITING
 * until the payment is confirmed, then PAYED.
 */
enum class McPrepaymentStatus {
    /**
     * Only WAITING lets McOrder show its pay button.
     */
    WAITING,
    PAYED
}
