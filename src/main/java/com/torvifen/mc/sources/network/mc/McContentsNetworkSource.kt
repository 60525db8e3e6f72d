package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.local.ContentAndItemsDb
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.ContentItemDb
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.ContentsApi
import io.reactivex.Observable

/**
 * The content pages of the "other" menu, ready to replace the stored ones.
 */
class McContentsNetworkSource(private val contents: ContentsApi) {

    /**
     * Rows keep the backend's ids, so what the menu and a page hold still names a stored row after a
     * refresh (the database assigns those it sends none); positions follow the backend's order where
     * it sends none. Contents and items without a title are left out.
     */
    fun getContents(): Observable<McResult<List<ContentAndItemsDb>>> =
        contents.getContents().successMap { list ->
            list.mapIndexedNotNull { index, content ->
                val title = content.title ?: return@mapIndexedNotNull null
                // Positions fall back to the index in the backend's list, counting contents left
                // out for having no title. For example, the third content sent gets 2 even if the
                // first was dropped.
                ContentAndItemsDb(
                    ContentDb(id = content.id, title = title, position = content.position ?: index),
                    content.items.orEmpty().mapIndexedNotNull { itemIndex, item ->
                        item.title?.let {
                            // Items fall back the same way within their content. A missing
                            // description is stored as an empty string.
                            ContentItemDb(
                                id = item.id,
                                title = it,
                                position = item.position ?: itemIndex,
                                image = item.image,
                                description = item.description.orEmpty()
                            )
                        }
                    }
                )
            }
        }
}
