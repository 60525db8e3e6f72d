// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Filter for the order list: by bill ids and by sales point ids; a null list does not filter.
 */
data class MobileCommerceOrderFilter(
    val ids: List<String>? = null,
    val idsSalesPoint: List<Long>? = null,
)
