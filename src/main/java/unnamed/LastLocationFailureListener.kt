/*
 * Resumes the location continuation with null when the last-location task fails. The exception
 * itself is dropped, not rethrown.
 */
package unnamed

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LastLocationFailureListener(private val cont: Continuation<LatLng?>): OnFailureListener {
    override fun onFailure(e: Exception) = cont.resume(null)
}
