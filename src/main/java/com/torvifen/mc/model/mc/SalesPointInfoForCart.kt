package com.torvifen.mc.model.mc

/**
 * What the cart needs to know about a sales point; buyFrom marks the one the cart is bought from.
 */
class SalesPointInfoForCart(
    val name: String,
    val city: String,
    val buyFrom: Boolean,
    val licenseType: LicenseType
)
