package com.torvifen.mc.ui.address

import android.content.Context
import android.location.Geocoder
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import com.torvifen.mc.model.mc.Address
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The device's geocoder, which stands in for the map of the address dialog: it places a typed
 * address and names the address at a point. Every lookup answers null when the device has no
 * geocoder or it finds nothing.
 */
class AddressGeocoder(context: Context) {

    /**
     * The application context keeps the geocoder from holding an activity; the device locale is
     * read here, once.
     */
    private val geocoder = Geocoder(context.applicationContext, Locale.getDefault())

    /** The coordinates of [address], or null when it can't be placed. */
    suspend fun locate(address: Address): LatLng? {
        // Null and blank parts are dropped: street "Main 1", no zip and city "Town" give "Main 1,
        // Town". An empty address gives "" and no lookup.
        val name = listOfNotNull(address.street, address.zipCode, address.city, address.district, address.country)
            .filter { it.isNotBlank() }
            .joinToString(", ")
        // A result lacking latitude or longitude counts as not found.
        return fromLocationName(name)?.takeIf { it.hasLatitude() && it.hasLongitude() }?.let { LatLng(it.latitude, it.longitude) }
    }

    /** The address at [latLng], carrying those coordinates, or null when none is known there. */
    suspend fun addressAt(latLng: LatLng): Address? = fromLocation(latLng)?.let { found ->
        // Street and number as a place's address gives them: the route, then the number.
        val street = listOfNotNull(found.thoroughfare, found.subThoroughfare).joinToString(" ")
            .ifBlank { found.getAddressLine(0).orEmpty() }
        // A place with neither a street nor an address line gives no address.
        street.takeIf { it.isNotBlank() }?.let {
            // The district comes from the sub-admin area, and the country from the country code
            // rather than its name.
            Address(it, found.postalCode, found.locality, found.subAdminArea, found.countryCode, latLng)
        }
    }

    private suspend fun fromLocationName(name: String): android.location.Address? =
        if (name.isBlank() || !Geocoder.isPresent()) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the answer comes through a listener; an error resumes with null
            // rather than failing the caller.
            suspendCancellableCoroutine { cont ->
                geocoder.getFromLocationName(name, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<android.location.Address>) = cont.resume(addresses.firstOrNull())
                    override fun onError(errorMessage: String?) = cont.resume(null)
                })
            }
        } else {
            // The older call blocks, so it runs on IO; any exception it throws becomes null.
            withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                runCatching { geocoder.getFromLocationName(name, 1)?.firstOrNull() }.getOrNull()
            }
        }

    private suspend fun fromLocation(latLng: LatLng): android.location.Address? =
        if (!Geocoder.isPresent()) {
            null
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            suspendCancellableCoroutine { cont ->
                geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<android.location.Address>) = cont.resume(addresses.firstOrNull())
                    override fun onError(errorMessage: String?) = cont.resume(null)
                })
            }
        } else {
            withContext(Dispatchers.IO) {
                @Suppress("DEPRECATION")
                runCatching { geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)?.firstOrNull() }.getOrNull()
            }
        }
}
