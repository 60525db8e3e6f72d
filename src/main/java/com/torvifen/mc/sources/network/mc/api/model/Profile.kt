package com.torvifen.mc.sources.network.mc.api.model

/**
 * The signed-in customer's profile as the backend sends it. cardCode is the code of the customer's
 * fidelity card, shown by My ID.
 */
data class Profile(
    val email: String? = null,
    val name: String? = null,
    val phone: String? = null,
    val address: ProfileAddress? = null,
    val lotteryCode: String? = null,
    val cardCode: String? = null,
    val hasStripe: Boolean? = null,
    val stripePublishableKey: String? = null
)

/**
 * Coordinates are Double here, while sales point details carry them as BigDecimal.
 */
data class ProfileAddress(
    val street: String? = null,
    val zipCode: String? = null,
    val city: String? = null,
    val district: String? = null,
    val country: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null
)

/**
 * Body of a single-field update; a null value (left out of the JSON) clears the field.
 */
data class ProfileValue<T>(
    val value: T? = null
)
