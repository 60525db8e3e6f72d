package com.torvifen.mc.model.mc

/**
 * Source of a price variation; CUSTOMER is also the fallback for unrecognised stored values.
 */
enum class McVariationType {
    /**
     * The single constant is also the fallback, so any stored type reads back as CUSTOMER.
     */
    CUSTOMER
}
