package com.torvifen.mc.sources.local

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.model.local.ContentAndItemsDb
import com.torvifen.mc.model.local.ContentItemDb
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.database.AppDatabase
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ResultMapper2

/**
 * The content pages of the "other" menu, as last fetched.
 */
@Reusable
class ContentLocalSource @Inject constructor(database: AppDatabase) {

    private val contentDao = database.contentDao

    /** The given contents become the stored ones. */
    fun replaceContents(contents: List<ContentAndItemsDb>): Observable<McResult<Unit>> =
        fromCallableResult { contentDao.replaceContents(contents) }

    /** Live: the stored contents as entries of the "other" menu, in their order. */
    @Suppress("UNCHECKED_CAST")
    fun getContents(): Observable<McResult<List<OtherFeature.Content>>> =
        contentDao.getContents()
            .map(ResultMapper2.contentsMapper)
            .onErrorReturn(ResultMapper2.errorMapper) as Observable<McResult<List<OtherFeature.Content>>>

    /** A content with its items in order; an error result when it is not stored. */
    fun getContent(contentId: Long): Observable<McResult<Content>> = fromCallableResult {
        // A missing content fails the whole call with McException.NullField, so callers get an
        // error result instead of a title with no items.
        val content = contentDao.getContent(contentId) ?: throw McException.NullField("content")
        // Items without an id are dropped, so the list can be shorter than the stored rows.
        Content(content.title, contentDao.getContentItems(contentId).mapNotNull { it.toItem() })
    }

    /** One content item; an error result when it is not stored. */
    fun getContentItem(contentItemId: Long): Observable<McResult<Content.Item>> = fromCallableResult {
        // A stored item with no id counts as missing and gives the same NullField error as an
        // absent row.
        contentDao.getContentItem(contentItemId)?.toItem() ?: throw McException.NullField("content item")
    }

    /**
     * Null when the row has no id. A content drops such items, and a single item read fails on
     * them.
     */
    private fun ContentItemDb.toItem(): Content.Item? = id?.let { Content.Item(it, title, description, image) }
}
