/*
 * Suspends while the Places autocomplete overlay runs and turns the picked place into an Address.
 * It hands a CompletableDeferred to the dialog, launches through the dialog's launcher and waits
 * on that deferred, so the lookup only resumes once the dialog's result handling completes it.
 */
package unnamed

import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.address.McAddressDialog

import kotlinx.coroutines.CompletableDeferred

class PlaceAddressLookup(
    private val dialog: McAddressDialog
) {

    // Opens the Places autocomplete overlay and builds an address from the chosen place
    suspend fun lookup(): Address? {
        val fields = listOf(Place.Field.ADDRESS_COMPONENTS, Place.Field.LAT_LNG)
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
            .setTypeFilter(TypeFilter.ADDRESS)
            .build(dialog.requireContext())
        val deferred = CompletableDeferred<Place?>()
        // The deferred is stored before launching so it is in place for the result handler.
        dialog.placeResult = deferred
        dialog.placeAutocompleteLauncher.launch(intent)
        // A null place or missing address components ends the lookup with null.
        val place = deferred.await() ?: return null
        val components = place.addressComponents?.asList() ?: return null

        // Street number and route are required, while the later parts may be null. For route Main
        // St and number 12, the street becomes Main St 12.
        val streetNumber = components.firstOrNull { it.types.contains("street_number") }?.name ?: return null
        val route = components.firstOrNull { it.types.contains("route") }?.name ?: return null
        val street = "$route $streetNumber"
        val postalCode = components.firstOrNull { it.types.contains("postal_code") }?.name
        val city = components.firstOrNull { it.types.contains("administrative_area_level_3") }?.name
        // Province and country use short names, and city uses the full name.
        val province = components.firstOrNull { it.types.contains("administrative_area_level_2") }?.shortName
        val country = components.firstOrNull { it.types.contains("country") }?.shortName
        return Address(street, postalCode, city, province, country, place.latLng)
    }
}
