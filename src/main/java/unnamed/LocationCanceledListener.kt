package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnCanceledListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter

/**
 * Reports a canceled location task as an error result, then completes the stream and stops any
 * location updates, as the failure listener does.
 */
class LocationCanceledListener(
    private val emitter: ObservableEmitter<McResult<Location>>, private val locationSubject: LocationSubject
) : OnCanceledListener {
    override fun onCanceled() {
        // Sent as an item, not onError, so subscribers get an error result and the stream then
        // completes normally.
        emitter.onNext(Throwable("Location task canceled").toMcError())
        emitter.onComplete()
        // Stopped after completing, so updates don't keep running once the stream has ended.
        locationSubject.stopLocationRequest()
    }
}
