/*
 * Backs the gallery screen with a paged query whose source asks the repository for one page by
 * offset and page size. Creating the view model already requests the first page, so results can be
 * ready before the fragment subscribes.
 */
package com.torvifen.fidelity.ui.gallery

import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.mc.GalleryImage
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.repository.fi.FiGalleryRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class GalleryViewModel @Inject constructor(repo: FiGalleryRepository) : BaseViewModel() {
    private val querySubject = QuerySubject(
            source = { offset, pageSize, _: Void? -> repo.getGallery(offset, pageSize) }
    )

    init {
        querySubject.nextPage()
                .subscribe().thenDispose()
    }

    fun refresh() = querySubject.refresh()

    fun getGallery(): Observable<McQueryResult<GalleryImage>> = querySubject.records()

    override fun onCleared() {
        super.onCleared()
        querySubject.onCleared()
    }
}
