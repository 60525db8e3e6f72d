/*
 * Play services failure callback that turns a location request's exception into an error result on
 * the emitter, completes the stream and stops the location subject's request.
 */
package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnFailureListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter

class LocationFailureListener(
    private val emitter: ObservableEmitter<McResult<Location>>, private val locationSubject: LocationSubject
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The failure is sent as an ordinary item followed by onComplete, not through onError.
        emitter.onNext(e.toMcError())
        emitter.onComplete()
        locationSubject.stopLocationRequest()
    }
}
