// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * Which fields of an [ItemImage] to return (see [BillFields]).
 */
data class ItemImageFields(
    val id: Boolean? = null,
    val idItem: Boolean? = null,
    val imageUrl: Boolean? = null,
)
