/*
 * On subscribe, asks the fused location client for the last known location. It returns at once,
 * handing the emitter to success, failure and cancel listeners built with the subject.
 */
package unnamed

import android.location.Location
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.McResult
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class LocationObservable(private val locationSubject: LocationSubject) : ObservableOnSubscribe<McResult<Location>> {
    override fun subscribe(e: ObservableEmitter<McResult<Location>>) {
        locationSubject.fusedLocationClient.lastLocation
            .addOnSuccessListener(LocationSuccessListener(e, locationSubject))
            .addOnFailureListener(LocationFailureListener(e, locationSubject))
            .addOnCanceledListener(LocationCanceledListener(e, locationSubject))
    }
}
