package com.torvifen.mc.model.mc

/**
 * The signed-in customer's profile. stripePublishableKey may be null even when hasStripe is true,
 * and then no card can be managed.
 */
class McCustomer(
    val email: String,
    val name: String?,
    val phone: String?,
    val address: Address?,
    val lotteryCode: String?,
    val hasStripe: Boolean,
    val stripePublishableKey: String?
)
