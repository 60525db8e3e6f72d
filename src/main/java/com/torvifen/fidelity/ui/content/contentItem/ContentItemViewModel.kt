package com.torvifen.fidelity.ui.content.contentItem

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiContentRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * One item of a content page, as stored with the page.
 */
class ContentItemViewModel @Inject constructor(private val repo: FiContentRepository) : BaseViewModel() {

    private var contentItemId: Long? = null
    private lateinit var viewStateSubject: ViewStateSubject<Content.Item>

    /**
     * Must be called before [getViewState]; calling it again for the same item keeps what was
     * loaded.
     */
    fun init(contentItemId: Long) {
        // Same item again (as when the view is recreated): the subject and what it loaded are
        // kept.
        if (this.contentItemId == contentItemId) return
        // The lateinit subject exists only once an id is set; reading it before that would throw.
        if (this.contentItemId != null) viewStateSubject.onCleared()
        this.contentItemId = contentItemId
        viewStateSubject = ViewStateSubject(
            { repo.getContentItem(contentItemId) }, { s, _ -> s }
        )
    }

    fun getViewState(): Observable<McViewStateResult<Content.Item>> = viewStateSubject.serializedViewState

    override fun onCleared() {
        // The same guard applies: with no init, there is no subject to clear.
        if (contentItemId != null) viewStateSubject.onCleared()
        super.onCleared()
    }
}
