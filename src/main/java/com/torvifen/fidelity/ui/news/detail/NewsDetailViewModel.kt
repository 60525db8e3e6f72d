package com.torvifen.fidelity.ui.news.detail

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.fi.FiNewsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * One news item: loaded on each subscription to [getNews] and again on each [refresh].
 */
class NewsDetailViewModel @Inject constructor(private val repository: FiNewsRepository) : BaseViewModel() {

    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * Stays 0 until [init] runs.
     */
    private var communicationId: Long = 0

    /** Must be called before [getNews]. */
    fun init(communicationId: Long) {
        this.communicationId = communicationId
    }

    /**
     * startWith loads once for each subscription. On a refresh, switchMap drops a load still
     * running, so only the newest result is emitted.
     */
    fun getNews(): Observable<McResult<News>> = refreshSubject
        .startWith(Unit)
        .switchMap { repository.getNewsDetail(communicationId).subscribeOn(AppScheduler.io) }

    /** Reloads the item for the subscribers of [getNews]; nothing happens without one. */
    fun refresh() {
        refreshSubject.onNext(Unit)
    }
}
