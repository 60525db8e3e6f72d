// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a [Currency] to return (see [BillFields]).
 */
data class CurrencyFields(
    val id: Boolean? = null,
    val code: Boolean? = null,
    val numberOfDecimals: Boolean? = null,
)
