package com.torvifen.mc.sources.network.mc.api.model

/**
 * A content page with its items, as the backend sends it; position orders contents and items,
 * item descriptions hold HTML.
 */
data class ContentPage(
    val id: Long? = null,
    val title: String? = null,
    val position: Int? = null,
    val items: List<Item>? = null
) {
    /**
     * Nothing here sorts the items; order them by position before showing them.
     */
    data class Item(
        val id: Long? = null,
        val title: String? = null,
        val description: String? = null,
        val image: String? = null,
        val position: Int? = null
    )
}
