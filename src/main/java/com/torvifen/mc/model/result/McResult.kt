package com.torvifen.mc.model.result

/**
 * Outcome of an operation that travels through Rx streams: either a value or the error that
 * prevented it. Errors are emitted as items, so a stream keeps going after a failure.
 */
class McResult<out T>(private val value: T?, private val error: Throwable?) {

    /**
     * error stays null, so fold takes the success branch even when value is null.
     */
    constructor(value: T) : this(value, null)

    /**
     * The error branch runs when the result carries an error, otherwise the success branch gets
     * the value.
     */
    fun <R> fold(onError: (Throwable) -> R, onSuccess: (T) -> R): R {
        // The cast is unchecked rather than !!, because a success may legitimately hold null when
        // T is nullable.
        @Suppress("UNCHECKED_CAST")
        return if (error != null) onError(error) else onSuccess(value as T)
    }

    /**
     * The value mapped through [f]; an error result stays the same error.
     */
    fun <R> map(f: (T) -> R): McResult<R> = fold({ McResult(null, it) }, { McResult(f(it)) })

    /**
     * The value, or null when the result carries an error.
     */
    fun successOrNull(): T? = fold({ null }, { it })
}

/**
 * The error form of a result: it holds no value, so it fits a result of any type.
 */
typealias McError = McResult<Nothing>

fun <T> T.toMcSuccess(): McResult<T> = McResult(this)

/**
 * Whatever the value, an error makes fold take the error branch.
 */
fun Throwable.toMcError(): McError = McResult(null, this)
