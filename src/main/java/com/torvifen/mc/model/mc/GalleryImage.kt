package com.torvifen.mc.model.mc

/**
 * A gallery picture with an optional caption. A data class, so equal lists are recognised and the
 * pager is not refreshed for nothing.
 */
data class GalleryImage(
    val image: String,
    val text: String?
)
