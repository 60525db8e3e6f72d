package unnamed

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.ui.address.McAddressDialog
import kotlin.coroutines.suspendCoroutine

// Resumes with null when no location is available; without the fine location permission it never resumes
suspend fun fetchLocation(dialog: McAddressDialog): LatLng? = suspendCoroutine { cont ->
    val context = dialog.requireContext()
    // Without the permission no listener is attached and the coroutine stays suspended for good.
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
    ) {
        // A null fusedLocationClient also leaves the coroutine suspended.
        dialog.fusedLocationClient?.lastLocation
            ?.addOnSuccessListener(LastLocationSuccessListener(cont, dialog))
            ?.addOnCanceledListener(LastLocationCanceledListener(cont))
            ?.addOnFailureListener(LastLocationFailureListener(cont))
    }
}
