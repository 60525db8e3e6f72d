/*
 * Holds a view state in a BehaviorSubject and reloads it from source whenever refreshSubject
 * emits; one load is requested at construction. update applies a block to the current state and
 * pushes the result, and onCleared disposes the load pipeline.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import unnamed.ChainedRequestFunction
import unnamed.RefreshCallable

open class ViewStateSubject<T : Any>(
        source: () -> Observable<McResult<T>>,
        internal val combine: (T, T) -> T = { _, latest -> latest }
) {

    internal var cachedState: T? = null
    private val disposables = CompositeDisposable()
    internal val viewStateSubject = BehaviorSubject.create<McViewStateResult<T>>()
    internal val refreshSubject = BehaviorSubject.create<Any>()

    init {
        // The flatMap result is subscribed with no observer, so its values are not consumed here;
        // only the disposable is kept, for onCleared.
        refreshSubject
                .flatMap(
                        ChainedRequestFunction(
                                source,
                                this
                        ) as io.reactivex.functions.Function<Any, Observable<McResult<T>>>
                )
                .subscribeOn(AppScheduler.IO)
                .subscribe()
                .let(disposables::add)
        refreshSubject.onNext(Any())
    }

    fun onCleared() {
        disposables.clear()
    }


    fun refresh(): Observable<Unit> {
        return Observable.fromCallable(
                RefreshCallable(
                        this
                )
        )
                .subscribeOn(AppScheduler.IO)
    }

    fun update(block: T.() -> T): Observable<McResult<Unit>> {
        return fromCallableResult {
            // If no state has been emitted yet, viewState is null, so the block is skipped and
            // nothing is pushed.
            viewState?.run {
                block().let {
                    viewStateSubject.onNext(McViewStateResult(it, null))
                }
            }
        }
    }


    // Each read wraps the subject in a new serialized wrapper.
    val serializedViewState: Observable<McViewStateResult<T>>
        get() = viewStateSubject.toSerialized()

    val viewState get() = viewStateSubject.value?.viewState

}
