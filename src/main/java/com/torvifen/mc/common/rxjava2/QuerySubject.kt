/*
 * Pages through a data source under an optional filter and publishes what it loads on
 * recordsSubject. Two subscriptions are started in init and kept in disposables: filter values go
 * to a FilterChangeConsumer on the IO scheduler, and page numbers pushed to pageSubject are
 * handled one at a time by an RxActionFunction. refresh, filter and nextPage each wrap a callable
 * bound to this instance and do nothing until subscribed. The owner must call onCleared when done,
 * which disposes both init subscriptions.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import unnamed.CallableTask
import unnamed.FidelityCustomerCallable
import unnamed.FilterChangeConsumer
import unnamed.NextPageCallable
import unnamed.RxActionFunction

class QuerySubject<T, F : Any?>(
    val pageSize: Int = 10,
    val filter: F? = null,
    val source: (offset: Int, limit: Int, filter: F?) -> Observable<McResult<Page<T>>>
) {

    val disposables = CompositeDisposable()

    val recordsSubject: BehaviorSubject<McQueryResult<T>> = BehaviorSubject.create()

    val filterSubject = BehaviorSubject.create<Nullable<F>>().also {
        // Seeded with the constructor filter so the filter consumer runs at once; the Nullable
        // wrapper is needed because RxJava 2 forbids null items.
        it.onNext(Nullable(filter))
    }

    val pageSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    init {
        filterSubject.subscribeOn(AppScheduler.IO)
            .observeOn(AppScheduler.IO)
            .subscribe(FilterChangeConsumer(this))
            .let { disposables.add(it) }

        // concatMap waits for each page's inner stream to finish before starting the next, so page
        // loads never overlap and finish in the order they were requested.
        pageSubject.concatMap(RxActionFunction<Int, Observable<Any>>(this))
            .subscribeOn(AppScheduler.IO)
            .subscribe()
            .let { disposables.add(it) }
    }

    fun records(): Observable<McQueryResult<T>> {
        return recordsSubject
            .toSerialized()
            .subscribeOn(AppScheduler.IO)
    }

    fun refresh(): Observable<Unit> {
        return Observable.fromCallable(CallableTask(this)).map { Unit }
            .subscribeOn(AppScheduler.IO)
    }

    fun filter(filter: F?): Observable<Unit> {
        return Observable.fromCallable(FidelityCustomerCallable(this, filter)).map { Unit }
            .subscribeOn(AppScheduler.IO)
    }

    fun nextPage(): Observable<Unit> {
        return Observable.fromCallable(NextPageCallable(this))
            .subscribeOn(AppScheduler.IO)
    }

    fun onCleared() {
        disposables.dispose()
    }
}
