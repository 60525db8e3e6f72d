package com.torvifen.fidelity.ui.news

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.QuerySubject
import com.torvifen.mc.model.fi.FiNewsType
import com.torvifen.mc.model.mc.News
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import com.torvifen.mc.repository.fi.FiNewsRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Shared by the news screen, its three tabs (all, news, discounts: NewListFragment takes it from
 * its parent) and the filter dialog. Each tab is a paged query whose filter is the list of sales
 * points (idSalesPoint) the news are limited to; the filter is kept on the device, so it is applied
 * as soon as it has been read.
 */
class NewsViewModel @Inject constructor(private val repository: FiNewsRepository) : BaseViewModel() {

    private companion object {
        /**
         * Page size of each of the three queries.
         */
        const val PAGE_SIZE = 10
    }

    /**
     * All starts as the unfiltered list: a null type means every news type.
     */
    private val allQuery = newsQuery(null)
    private val newsQuery = newsQuery(FiNewsType.NEWS)
    private val discountsQuery = newsQuery(FiNewsType.DISCOUNT)
    /**
     * Same order as the pager's tabs. refresh, applyFilter and onCleared walk all three.
     */
    private val queries = listOf(allQuery, newsQuery, discountsQuery)

    // Serialized: the tabs report taps from the computation thread of their throttle.
    private val selectedSubject = PublishSubject.create<News>().toSerialized()
    /**
     * A behavior subject: a dialog opened later still gets the last sales point list and checks.
     */
    private val filterViewStateSubject = BehaviorSubject.create<McViewStateResult<NewsFilterViewState>>()

    /** The idSalesPoint values the lists are limited to; empty for every sales point. */
    @Volatile
    private var filterIds: List<Long> = emptyList()

    /**
     * Until the saved filter is read, the queries run with their initial null filter, meaning
     * unfiltered.
     */
    init {
        // A filter that can't be read leaves the lists unfiltered.
        repository.getNewsFilter()
            .subscribeOn(AppScheduler.io)
            .subscribe { result ->
                val ids = result.fold({ emptyList() }, { it })
                applyFilter(ids)
                // Loaded after filterIds is set, so the dialog opens with the saved ids checked.
                loadFilterViewState()
            }
            .thenDispose()
    }

    /** Newest first. The type is null for the all tab. */
    private fun newsQuery(type: FiNewsType?) = QuerySubject<News, List<Long>>(PAGE_SIZE, null) { offset, limit, salesPointIds ->
        repository.getNews(offset, limit, type, salesPointIds)
    }

    // region Lists

    fun getAll(): Observable<McQueryResult<News>> = allQuery.records()

    fun getNews(): Observable<McQueryResult<News>> = newsQuery.records()

    fun getDiscounts(): Observable<McQueryResult<News>> = discountsQuery.records()

    fun loadMoreAll(): Observable<Unit> = allQuery.nextPage()

    fun loadMoreNews(): Observable<Unit> = newsQuery.nextPage()

    fun loadMoreDiscounts(): Observable<Unit> = discountsQuery.nextPage()

    /**
     * Reloads the three lists from their first page (a tab's pull-to-refresh, MultiListener);
     * emits once when all three have been asked to reload.
     */
    fun refresh(): Observable<Unit> =
        Observable.merge(queries.map { it.refresh() }).ignoreElements().andThen(Observable.just(Unit))

    /** A news item tapped in one of the tabs; the news screen opens its detail. */
    fun setNewsSelected(news: News) {
        selectedSubject.onNext(news)
    }

    /**
     * Hidden so subscribers can't push taps into the subject.
     */
    fun getNewsSelected(): Observable<News> = selectedSubject.hide()

    // endregion

    // region Filter

    fun getFilterViewState(): Observable<McViewStateResult<NewsFilterViewState>> = filterViewStateSubject.hide()

    /**
     * Adds [salesPoint] to the filter, or takes it out when it is in it; the news of the sales
     * points left in it are shown (of every sales point when none is).
     */
    fun toggleFilter(salesPoint: NewsFilterViewState.SalesPoint): Observable<McResult<Unit>> = Observable.defer {
        // Read at subscription, so each toggle starts from the filter current at that moment.
        val ids = filterIds
        // For example, ids [3, 7] toggled with 7 gives [3], and toggled with 5 gives [3, 7, 5].
        saveFilter(if (salesPoint.id in ids) ids - salesPoint.id else ids + salesPoint.id)
    }

    /** Clears the filter: the news of every sales point are shown. */
    fun toggleFilter(): Observable<McResult<Unit>> = Observable.defer { saveFilter(emptyList()) }

    /**
     * The lists and the dialog change only when the save succeeds. A failed save leaves both as
     * they were.
     */
    private fun saveFilter(ids: List<Long>): Observable<McResult<Unit>> =
        repository.saveNewsFilter(ids).map { result -> result.map { applyFilter(ids) } }

    /** Limits the three lists to [ids], reloading them, and checks [ids] in the dialog. */
    private fun applyFilter(ids: List<Long>) {
        filterIds = ids
        // Before the sales points have loaded there is no state to update, and loadFilterViewState
        // reads filterIds itself.
        filterViewStateSubject.value?.viewState?.let { state ->
            filterViewStateSubject.onNext(McViewStateResult(state.withSelected(ids), null))
        }
        // An empty list becomes null, the queries' unfiltered value.
        val filter = ids.takeIf { it.isNotEmpty() }
        // Setting a query's filter reloads it from its first page.
        queries.forEach { query -> query.filter(filter).subscribe().thenDispose() }
    }

    private fun loadFilterViewState() {
        repository.getFilterSalesPoints()
            .subscribeOn(AppScheduler.io)
            .subscribe { result ->
                filterViewStateSubject.onNext(result.fold(
                    { McViewStateResult(null, it) },
                    { salesPoints -> McViewStateResult(NewsFilterViewState.create(salesPoints, filterIds), null) }
                ))
            }
            .thenDispose()
    }

    // endregion

    override fun onCleared() {
        super.onCleared()
        // Each paged query releases its own work.
        queries.forEach { it.onCleared() }
    }
}
