package com.torvifen.mc.model.mc

/**
 * State of an order's prepayment; converted from the server's status by constant name.
 */
enum class McPrepaymentStatus {
    WAITING
}
