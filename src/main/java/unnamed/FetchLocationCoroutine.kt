/*
 * Suspends until the dialog's fused location client reports its last known location, bridging the
 * task's success, cancel and failure callbacks to one coroutine result through listener objects
 * that share the continuation.
 */
package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.ui.address.McAddressDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

// Resumes with null when no location is available: also without the fine location permission or a location client
suspend fun fetchLocation(dialog: McAddressDialog): LatLng? = suspendCoroutine { cont ->
    val context = dialog.requireContext()
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    ) {
        // Each path resumes cont once. The elvis resumes when the client is null, so a missing
        // client does not leave the coroutine suspended.
        dialog.fusedLocationClient?.lastLocation
            ?.addOnSuccessListener(LastLocationSuccessListener(cont, dialog))
            ?.addOnCanceledListener(LastLocationCanceledListener(cont))
            ?.addOnFailureListener(LastLocationFailureListener(cont))
            ?: cont.resume(null)
    } else {
        cont.resume(null)
    }
}
