/*
 * Resumes the location continuation with null when the last-location task is canceled, so the
 * caller is not left suspended.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnCanceledListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LastLocationCanceledListener(private val cont: Continuation<LatLng?>): OnCanceledListener {
    override fun onCanceled() = cont.resume(null)
}
