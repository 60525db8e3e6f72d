package com.torvifen.mc.repository.fi

import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.NetworkSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The chain's picture gallery, read page by page from the backend.
 */
@Reusable
class FiGalleryRepository @Inject constructor(private val networkSource: NetworkSource) {

    /**
     * [offset] and [limit] as QuerySubject passes them: page 2 of 10 is offset 10, limit 10.
     */
    fun getGallery(offset: Int, limit: Int): Observable<McResult<Page<GalleryImage>>> =
        networkSource.fiOther.getGallery(offset, limit)
}
