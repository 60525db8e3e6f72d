package com.torvifen.mc.common.rxjava2

import android.app.Application
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import unnamed.LocationCanceledListener
import unnamed.LocationFailureListener
import unnamed.LocationObservable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The device's location from the fused location provider: the last known fix, or the first fresh
 * one when the provider has none. The caller asks for the location permission first.
 */
class LocationSubject @Inject constructor(application: Application) {

    companion object {
        /** Provider name of [lastLocation] until a real fix has been seen. */
        const val UNKNOWN_PROVIDER = "unknown"

        /**
         * Interval of the request in ms; setMaxUpdates(1) ends the request after one fix in any
         * case.
         */
        private const val UPDATE_INTERVAL_MILLIS = 10_000L
    }

    val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(application)

    /**
     * The latest fix seen, or a placeholder whose provider is [UNKNOWN_PROVIDER] (see [isKnown]).
     */
    @Volatile
    var lastLocation: Location = Location(UNKNOWN_PROVIDER)

    /**
     * Non-null only while a request runs, so the provider is told to stop at most once per
     * request.
     */
    @Volatile
    private var locationCallback: LocationCallback? = null

    /**
     * Emits the location (the placeholder first while waiting for a fresh fix), then completes; a
     * failure of the provider is emitted as an error result.
     */
    fun getLocation(): Observable<McResult<Location>> =
        Observable.create(LocationObservable(this))

    /**
     * The location once known, or an empty value when the provider fails or has no fix within
     * [timeoutSeconds]; emits once, then completes.
     */
    fun getKnownLocation(timeoutSeconds: Long): Observable<Nullable<Location>> =
        getLocation()
            .filter { result -> result.fold({ true }, { isKnown(it) }) }
            .take(1)
            .map { result -> result.fold({ Nullable<Location>(null) }, { Nullable(it) }) }
            .timeout(timeoutSeconds, TimeUnit.SECONDS, Observable.just(Nullable<Location>(null)))
            .onErrorReturn { Nullable<Location>(null) }
            .defaultIfEmpty(Nullable<Location>(null))

    /**
     * Any provider other than the placeholder's counts as a known fix.
     */
    fun isKnown(location: Location): Boolean = location.provider != UNKNOWN_PROVIDER

    /**
     * Asks the provider for fresh fixes; the first one is cached, emitted, and ends the stream.
     */
    fun startLocationRequest(emitter: ObservableEmitter<McResult<Location>>) {
        // Ends any request still running, so at most one callback is ever registered.
        stopLocationRequest()
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A result without a fix is ignored, and the request stays on for the next one.
                val location = result.lastLocation ?: return
                lastLocation = location
                // onComplete then runs the cancellable below, which calls stopLocationRequest
                // again; that second call does nothing because locationCallback is already null.
                stopLocationRequest()
                emitter.onNext(McResult(location))
                emitter.onComplete()
            }
        }
        locationCallback = callback
        // Disposing the stream removes the callback, so no fix arrives after the subscriber has
        // gone.
        emitter.setCancellable { stopLocationRequest() }
        val request = LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, UPDATE_INTERVAL_MILLIS)
            .setMaxUpdates(1)
            .build()
        try {
            // The callback runs on the main thread.
            fusedLocationClient.requestLocationUpdates(request, callback, Looper.getMainLooper())
                .addOnFailureListener(LocationFailureListener(emitter, this))
                .addOnCanceledListener(LocationCanceledListener(emitter, this))
        } catch (e: SecurityException) {
            // the permission was revoked meanwhile
            locationCallback = null
            // The failure comes as an item, not onError, so getKnownLocation maps it to an empty
            // value.
            emitter.onNext(e.toMcError())
            emitter.onComplete()
        }
    }

    fun stopLocationRequest() {
        locationCallback?.let {
            // Cleared before removal, so a repeated call finds nothing to remove.
            locationCallback = null
            fusedLocationClient.removeLocationUpdates(it)
        }
    }
}
