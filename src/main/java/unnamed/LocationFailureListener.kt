package unnamed

import com.google.android.gms.tasks.OnFailureListener
import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.model.result.toMcError
import io.reactivex.ObservableEmitter

private class LocationFailureListener(
    private val emitter: ObservableEmitter<Any>, private val locationSubject: LocationSubject
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        // The failure goes out through onNext, not onError. The stream then completes and location
        // updates stop.
        emitter.onNext(e.toMcError())
        emitter.onComplete()
        locationSubject.stopLocationRequest()
    }
}
