// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentType

/**
 * Tells the backend that an order was paid, and how.
 */
data class MobileCommerceOrderPayedRequest(
    val prepaymentType: PrepaymentType? = null,
)
