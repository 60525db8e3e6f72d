package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successFlatMap
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import io.reactivex.Observable
import io.reactivex.functions.Function

/** An answer without a body as a plain Unit result. */
internal fun Observable<McResult<Unit?>>.toUnitResult(): Observable<McResult<Unit>> =
    map { result -> result.fold<McResult<Unit>>({ it.toMcError() }, { Unit.toMcSuccess() }) }

/**
 * Runs a step whose outcome doesn't matter to what follows (e.g. the push registration after a
 * log-in): it emits once, when the step is over, whatever its result.
 */
internal fun Observable<*>.whateverResult(): Observable<Unit> =
    take(1)
        .map { Unit }
        .onErrorReturnItem(Unit)
        .defaultIfEmpty(Unit)

/**
 * The decompiled parts in unnamed/ are untyped Rx functions; this gives one the types of the
 * stream it is used in.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T, R> Function<*, *>.typed(): Function<T, R> = this as Function<T, R>

/**
 * Keeps the backend's id of the registered device and, when a customer is logged in, links the
 * device to the customer, so the customer's push messages reach it.
 */
internal fun linkDevice(
    network: NetworkSource,
    preferences: PreferencesSource,
    idAppCustomerDevice: Long
): Observable<McResult<Unit>> {
    // Stored before any link is attempted, so it is kept when linking fails or nobody is logged
    // in.
    preferences.idAppCustomerDevice = idAppCustomerDevice
    // Nobody logged in means no customer to link to: success, with only the id stored.
    return if (preferences.isLogged) network.auth.registerFcm(idAppCustomerDevice).toUnitResult() else justResult(Unit)
}

/** Registers the device by its push [token] and links it as [linkDevice] does. */
internal fun registerDevice(
    network: NetworkSource,
    preferences: PreferencesSource,
    token: String
): Observable<McResult<Unit>> =
    network.auth.registerDevice(token).successFlatMap { linkDevice(network, preferences, it) }
