package com.torvifen.mc.model.fi

/**
 * Reasons a sales point configuration cannot go ahead as requested.
 */
enum class FiSalesPointValidation {
    NO_SALES_POINT_AVAILABLE,
    NO_MOBILE_COMMERCE_SALES_POINT_SELECTED,
    CLEAR_CART
}
