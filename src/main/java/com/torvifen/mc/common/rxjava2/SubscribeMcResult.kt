/*
 * Subscribes query, result and view-state streams through a single ResultObserver type that is
 * told which kind of stream it has by a mode constant.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McQueryResult
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import unnamed.ProductSearchResultMapper
import unnamed.ResultObserver

fun <T : Any> Observable<McQueryResult<T>>.subscribeMcQuery(onError: (Throwable) -> Unit, onNext: (List<T>) -> Unit = {}): Disposable {
    return subscribe(ResultObserver(onError, onNext, ResultObserver.QUERY))
}

fun <T : Any> Observable<McResult<T>>.subscribeMcResult(onError: (Throwable) -> Unit, onNext: (T) -> Unit = {}): Disposable {
    // Only this variant maps upstream errors into a result value first, so they reach the observer
    // as data rather than ending the stream through onError.
    return onErrorReturn(ProductSearchResultMapper.errorToMcErrorA as io.reactivex.functions.Function<Throwable, McResult<T>>)
        .subscribe(ResultObserver(onError, onNext, ResultObserver.RESULT))
}

fun <T : Any> Observable<McViewStateResult<T>>.subscribeMcViewState(onError: (Throwable) -> Unit, onNext: (T) -> Unit = {}): Disposable {
    return subscribe(ResultObserver(onError, onNext, ResultObserver.VIEW_STATE))
}
