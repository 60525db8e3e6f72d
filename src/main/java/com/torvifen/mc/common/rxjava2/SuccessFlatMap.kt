package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import unnamed.ErrorReturnMapper
import unnamed.RxActionFunction

/**
 * [Observable.flatMap] applied to result values through [mapper]; stream errors are emitted as results.
 * Subscribes on [AppScheduler.IO].
 */
fun <T : Any, R : Any> Observable<McResult<T>>.successFlatMap(mapper: (T) -> ObservableSource<McResult<R>>): Observable<McResult<R>> =
        flatMap(RxActionFunction<McResult<T>, ObservableSource<McResult<R>>>(
                mapper
        ))
                .onErrorReturn(ErrorReturnMapper.errorToMcError)
                .subscribeOn(AppScheduler.IO)
