package com.torvifen.mc.model.mc

/**
 * Prepayment type sent when an order is marked as paid. CN_CREDIT is also the fallback for
 * unrecognised stored values.
 */
enum class McPrepaymentType {
    CN_CREDIT
}
