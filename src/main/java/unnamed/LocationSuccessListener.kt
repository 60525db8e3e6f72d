/*
 * Feeds one location lookup result into an observable emitter. A non-null location is stored on
 * the subject, stops further requests, is emitted and completes the stream. A null result re-emits
 * the subject's last stored location and leaves the stream open while the subject starts a
 * location request on the same emitter.
 */
package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.McResult
import io.reactivex.ObservableEmitter

class LocationSuccessListener(private val emitter: ObservableEmitter<McResult<Location>>, private val subject: LocationSubject) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        if (location != null) {
            subject.lastLocation = location
            subject.stopLocationRequest()
            emitter.onNext(McResult(subject.lastLocation))
            emitter.onComplete()
        } else {
            emitter.onNext(McResult(subject.lastLocation))
            subject.startLocationRequest(emitter)
        }
    }
}
