/*
 * Room table of items listed under a content row and linked to it by content_id; an id left null
 * on insert gets a generated key.
 */
package com.torvifen.mc.model.local

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Deleting a content row removes its items too; the index on content_id serves that cascade and
 * the relation lookup.
 */
@Entity(
    tableName = "content_items",
    indices = [Index(value = ["content_id"], name = "idx_content_item")],
    foreignKeys = [
        ForeignKey(
            entity = ContentDb::class,
            parentColumns = ["id"],
            childColumns = ["content_id"],
            onDelete = ForeignKey.CASCADE
        )
    ]
)
data class ContentItemDb(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long? = null,
    @ColumnInfo(name = "content_id")
    val contentId: Long? = null,
    @ColumnInfo(name = "title")
    val title: String,
    @ColumnInfo(name = "position")
    val position: Int,
    @ColumnInfo(name = "image")
    val image: String?,
    @ColumnInfo(name = "description")
    val description: String
)
