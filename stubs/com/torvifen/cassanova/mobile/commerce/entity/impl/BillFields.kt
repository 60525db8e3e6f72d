// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of a [Bill] the backend is to return: a field set to true is returned, a null one is
 * left out, and a nested *Fields picks the fields of that child. The other *Fields classes work the
 * same way for their entity.
 */
data class BillFields(
    val id: Boolean? = null,
    val live: Boolean? = null,
    val amount: Boolean? = null,
    val note: Boolean? = null,
    val timestamp: Boolean? = null,
    val order: OrderFields? = null,
    val salesPoint: SalesPointFields? = null,
    val billItems: BillItemFields? = null,
)
