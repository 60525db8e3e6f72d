// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a [SalesPoint] to return (see [BillFields]).
 */
data class SalesPointFields(
    val id: Boolean? = null,
    val account: AccountFields? = null,
    val fidelitySalesPoint: FidelitySalesPointFields? = null,
)
