package com.torvifen.mc.sources.network.mc.api.model

/**
 * Which items to list; null fields don't filter. [text] matches the descriptions, ignoring case.
 */
data class ItemFilter(
    val idCategory: String? = null,
    val text: String? = null,
    val ids: List<String>? = null
)
