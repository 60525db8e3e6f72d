// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Sort of the order list: 1 sorts a field ascending, -1 descending; a null field is not sorted on.
 */
data class BillSorts(
    val datetime: Long? = null,
)
