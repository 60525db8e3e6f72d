// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a sales point's loyalty settings to return (see [BillFields]).
 */
data class FidelitySalesPointFields(
    val id: Boolean? = null,
    val openingTime: Boolean? = null,
    val closingTime: Boolean? = null,
)
