/*
 * Subscribes a result stream with java.util.function consumers by handing both to a
 * ConsumerDispatcher and returning the Disposable.
 */
package com.torvifen.mc.common.rxjava2

import com.torvifen.mc.model.result.McResult
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.function.Consumer
import unnamed.ConsumerDispatcher

fun <T : Any> Observable<McResult<T>>.subscribeResult(onError: Consumer<Throwable>, onNext: Consumer<T>): Disposable {
    return this.subscribe(ConsumerDispatcher(onError, onNext))
}
