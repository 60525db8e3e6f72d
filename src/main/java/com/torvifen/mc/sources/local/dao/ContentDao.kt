/*
 * Stores content blocks and their items, and replaceContents swaps the whole set within one
 * transaction. Each block is inserted first, and the row id returned is copied into its items'
 * contentId before they are inserted, which links them. Blocks are read back ordered by position
 * as an Observable, while items are fetched per block synchronously.
 */
package com.torvifen.mc.sources.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.torvifen.mc.model.local.ContentAndItemsDb
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.ContentItemDb

import io.reactivex.Observable

@Dao
interface ContentDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceContent(content: ContentDb): Long

    @Query("DELETE FROM contents")
    fun clearContents()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrReplaceContentItems(contentItems: List<ContentItemDb>)

    @Transaction
    fun replaceContents(contents: List<ContentAndItemsDb>) {
        clearContents()
        // An entry whose content is null is skipped along with its items. An empty list simply
        // leaves the contents table cleared.
        contents.takeIf { it.isNotEmpty() }?.let {
            it.forEach { contentAndItems ->
                contentAndItems.content?.let { contentDb ->
                    val contentId = insertOrReplaceContent(contentDb)
                    // The rowid returned by the REPLACE insert becomes the contentId of every item
                    // in this block, overriding whatever value the items carried.
                    val items = contentAndItems.items.map { it.copy(contentId = contentId) }
                    insertOrReplaceContentItems(items)
                }
            }
        }
    }

    @Query("SELECT * FROM contents ORDER BY position ASC")
    fun getContents(): Observable<List<ContentDb>>

    @Query("SELECT * FROM content_items WHERE content_id =:contentId ORDER BY position ASC")
    fun getContentItems(contentId: Long): List<ContentItemDb>

    @Query("SELECT * FROM contents WHERE id =:contentId LIMIT 1")
    fun getContent(contentId: Long): ContentDb?

    @Query("SELECT * FROM content_items WHERE id =:contentItemId LIMIT 1")
    fun getContentItem(contentItemId: Long): ContentItemDb?
}
