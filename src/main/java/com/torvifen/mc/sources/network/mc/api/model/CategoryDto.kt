package com.torvifen.mc.sources.network.mc.api.model

/**
 * A category as the catalogue API sends it; [image] is the URL of its picture.
 */
data class CategoryDto(
    val id: String?,
    val description: String?,
    val image: String?
)
