package com.torvifen.mc.sources.network.fi.api.model

/**
 * A gallery picture as the backend sends it: the image URL and an optional caption.
 */
data class GalleryPicture(
    val id: Long? = null,
    val image: String? = null,
    val text: String? = null
)
