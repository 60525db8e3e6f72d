package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The content pages of the "other" menu and their items, as the last fetch of the menu stored them
 * (McOtherRepository).
 */
@Reusable
class FiContentRepository @Inject constructor(private val localSource: LocalSource) {

    /** A page with its items in order; an error result when it is not stored. */
    fun getContent(contentId: Long): Observable<McResult<Content>> =
        localSource.content.getContent(contentId)

    /** One item of a page; an error result when it is not stored. */
    fun getContentItem(contentItemId: Long): Observable<McResult<Content.Item>> =
        localSource.content.getContentItem(contentItemId)
}
