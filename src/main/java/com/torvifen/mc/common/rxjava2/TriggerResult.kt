/*
 * Turns trigger events into result streams. Bursts of triggers are thinned, the start-loading
 * consumer runs on the caller's thread, each trigger's source runs in order on IO, and results
 * come back on Main for the stop-loading consumer.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import unnamed.ConcatMapObservableFunction
import unnamed.FilterChangeConsumer
import unnamed.PermissionStatusConsumer

fun <T: Any, R: Any> Observable<T>.triggerResult(
            onStartLoading: () -> Unit,
            onStopLoading: () -> Unit,
            observableSource: (T) -> Observable<McResult<R>>
        ): Observable<McResult<R>> {

    // Example: triggers at 0, 150 and 500 ms pass as 0 and 500. concatMap then waits for each
    // source to complete before it subscribes to the next one.
    return this
            .throttleFirst(400L, TimeUnit.MILLISECONDS)
            .doOnNext(
                    PermissionStatusConsumer(
                            onStartLoading
                    )
            )
            .observeOn(AppScheduler.IO)
            .concatMap(ConcatMapObservableFunction(
                    observableSource
            ))
            .observeOn(AppScheduler.Main)
            .doOnNext(FilterChangeConsumer(
                    onStopLoading
            ))
}
