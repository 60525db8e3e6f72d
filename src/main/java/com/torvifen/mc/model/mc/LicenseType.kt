package com.torvifen.mc.model.mc

/**
 * License of a sales point. NONE is also the fallback when a stored value is not recognised.
 */
enum class LicenseType {
    /**
     * As the fallback, NONE is what a stored value of a renamed constant reads back as.
     */
    NONE,
    MOBILE_COMMERCE,
    MARKETPLACE
}
