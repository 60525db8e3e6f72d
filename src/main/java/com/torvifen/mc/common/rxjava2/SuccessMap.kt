/*
 * Extension operators on McResult and McViewStateResult streams. Each maps through a wrapper
 * function, turns a stream error into an emitted value through a fixed error mapper, and
 * subscribes on AppScheduler.IO.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.McViewStateResult
import io.reactivex.Observable
import unnamed.ActionDispatchFunction
import unnamed.ActionFunction
import unnamed.AdapterEventMapper
import unnamed.ErrorReturnMapper
import unnamed.McResultMapper
import unnamed.ResultMapper2

fun <T : Any, R : Any> Observable<McResult<T>>.successMap(mapper: (T) -> R): Observable<McResult<R>> {
    // The mapper is cast to (Any?) -> Any so it fits the wrapper's untyped parameter; because of
    // generic erasure, the cast is not checked at runtime.
    return map(ActionFunction(mapper as (Any?) -> Any) as io.reactivex.functions.Function<McResult<T>, McResult<R>>)
    .onErrorReturn(ErrorReturnMapper.errorToMcError)
    .subscribeOn(AppScheduler.IO)
}

fun <T : Any, R : Any> Observable<McResult<T>>.resultMap(mapper: (T) -> McResult<R>): Observable<McResult<R>> {
    return map(
            ActionDispatchFunction(
                    mapper as (Any?) -> Any?
            )
    )
            .onErrorReturn(ResultMapper2.errorMapper)
            .subscribeOn(AppScheduler.IO) as Observable<McResult<R>>
}

/**
 * Works on McViewStateResult rather than McResult, so a stream error becomes a view-state value.
 */
fun <T : Any, R : Any> Observable<McViewStateResult<T>>.viewStateMap(mapper: (T) -> R): Observable<McViewStateResult<R>> {
    return map(
            AdapterEventMapper(mapper)
    )
            .onErrorReturn(McResultMapper.errorToViewState as io.reactivex.functions.Function<Throwable, McViewStateResult<R>>)
            .subscribeOn(AppScheduler.IO)
}
