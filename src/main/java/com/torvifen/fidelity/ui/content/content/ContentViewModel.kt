/*
 * Holds the view state for one content entry, loaded from FiContentRepository by id. init must run
 * before getViewState, because init creates the subject.
 */
package com.torvifen.fidelity.ui.content.content

import com.torvifen.mc.common.rxjava2.ViewStateSubject
import com.torvifen.mc.model.mc.Content
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiContentRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

class ContentViewModel @Inject constructor(private val repo: FiContentRepository) : BaseViewModel() {

    private lateinit var viewStateSubject: ViewStateSubject<Content>

    fun init(contentId: Long) {
        viewStateSubject = ViewStateSubject(
            { repo.getContent(contentId) }, { s, _ -> s }
        )
    }

    fun getViewState(): Observable<McViewStateResult<Content>> = viewStateSubject.serializedViewState
}
