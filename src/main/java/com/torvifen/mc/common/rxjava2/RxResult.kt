package com.torvifen.mc.common.rxjava2

import android.view.View
import com.jakewharton.rxbinding2.view.RxView
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * Runs [callable] on [scheduler] when subscribed; its value, or the error it throws, comes out as
 * a result.
 */
fun <T> fromCallableResult(scheduler: io.reactivex.Scheduler = AppScheduler.io, callable: () -> T): Observable<McResult<T>> =
    Observable.fromCallable { callable().toMcSuccess() }
        .onErrorReturn { it.toMcError() }
        .subscribeOn(scheduler)

/**
 * Wraps an already computed value: [value] is evaluated when justResult is called, not on
 * subscribe, and every subscriber gets the same success.
 */
fun <T> justResult(value: T): Observable<McResult<T>> = Observable.just(value.toMcSuccess())

/**
 * Delivers [error] as an item, not as an onError signal, so the stream emits one error result and
 * then completes normally.
 */
fun <T> justExceptionResult(error: Throwable): Observable<McResult<T>> = Observable.just(error.toMcError())

/**
 * Maps each item through [mapper] into a success; a stream error becomes an error result.
 */
fun <T, R> Observable<T>.mapToResult(mapper: (T) -> R): Observable<McResult<R>> =
    map { mapper(it).toMcSuccess() }
        .onErrorReturn { it.toMcError() }

/**
 * Clicks on the view, at most one in each 400 ms window, so a double tap acts once.
 */
fun View.throttleClicks(): Observable<Unit> =
    RxView.clicks(this)
        .throttleFirst(400L, TimeUnit.MILLISECONDS)
        .map { Unit }
