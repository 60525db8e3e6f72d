package com.torvifen.mc.model.mc

/**
 * What the backend enables for the app: mobile commerce (buying from a sales point) and the
 * marketplace.
 */
class AppConfiguration(
    val mobileCommerceEnabled: Boolean,
    val marketplaceEnabled: Boolean
) {
    /**
     * Reads only mobileCommerceEnabled; marketplaceEnabled plays no part in the answer.
     */
    fun isMobileCommerce(): Boolean = mobileCommerceEnabled
}
