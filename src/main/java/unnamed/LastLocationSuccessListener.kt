/*
 * Resumes the location continuation with the task's Location, converted by the dialog's toLatLng.
 * A null Location resumes with null instead of calling the converter.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.torvifen.mc.ui.address.McAddressDialog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LastLocationSuccessListener(private val cont: Continuation<LatLng?>, private val dialog: McAddressDialog): OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) = cont.resume(location?.let { dialog.toLatLng(it) })
}
