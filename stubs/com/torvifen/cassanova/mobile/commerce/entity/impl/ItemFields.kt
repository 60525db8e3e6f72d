// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of an [Item] to return (see [BillFields]).
 */
data class ItemFields(
    val description: Boolean? = null,
    val soldByWeight: Boolean? = null,
    val itemImages: ItemImageFields? = null,
)
