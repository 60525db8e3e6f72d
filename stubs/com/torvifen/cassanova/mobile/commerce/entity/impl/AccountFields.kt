// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of an [Account] to return (see [BillFields]).
 */
data class AccountFields(
    val id: Boolean? = null,
    val currency: CurrencyFields? = null,
)
