package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import unnamed.ConcatMapFunction
import unnamed.McResultMapper2

/**
 * [Observable.concatMap] applied to result values through [mapper]; stream errors are emitted as results.
 * Subscribes on [AppScheduler.IO].
 */
fun <T : Any, R : Any> Observable<McResult<T>>.successConcatMap(mapper: (T) -> ObservableSource<McResult<R>>): Observable<McResult<R>> =
        concatMap(
                ConcatMapFunction(
                        mapper,
                        1
                )
        )
                .onErrorReturn(McResultMapper2.toMcErrorSecond as io.reactivex.functions.Function<Throwable, McResult<R>>)
                .subscribeOn(AppScheduler.IO)
