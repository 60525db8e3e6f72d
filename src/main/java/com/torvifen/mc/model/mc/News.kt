package com.torvifen.mc.model.mc

/**
 * A news item; text holds HTML and isOver marks one whose period has ended. A data class, because
 * lists compare items by equality to spot content changes.
 */
data class News(
    val id: Long,
    val title: String,
    val text: String,
    val image: String?,
    val isOver: Boolean
)
