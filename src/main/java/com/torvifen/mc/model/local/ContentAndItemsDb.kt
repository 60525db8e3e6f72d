/*
 * Room relation result joining a content row with every content item whose content_id equals that
 * row's id.
 */
package com.torvifen.mc.model.local

import androidx.room.Embedded
import androidx.room.Relation

class ContentAndItemsDb {
    @Embedded
    var content: ContentDb? = null

    @Relation(
        parentColumn = "id",
        entityColumn = "content_id"
    )
    /**
     * Stays empty when no item points at the content.
     */
    var items: List<ContentItemDb> = listOf()

    constructor()

    constructor(
        content: ContentDb,
        items: List<ContentItemDb>
    ) : this() {
        this.content = content
        this.items = items
    }
}
