// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import java.math.BigDecimal

/**
 * [variation] is the customer's own price variation (percentage), null when the customer has none.
 */
data class Customer(
    val name: String? = null,
    val variation: BigDecimal? = null,
)
