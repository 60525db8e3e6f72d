package com.torvifen.mc.model.mc

/**
 * A content page: a title and its items in display order.
 */
class Content(
    val title: String,
    val items: List<Item>
) {
    /**
     * A data class, because lists diff items by equality; description holds HTML.
     */
    data class Item(
        val id: Long,
        val title: String,
        val description: String,
        val image: String?
    )
}
