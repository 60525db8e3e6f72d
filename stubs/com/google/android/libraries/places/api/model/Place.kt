// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls.
package com.google.android.libraries.places.api.model

import com.google.android.gms.maps.model.LatLng

/** A place picked by the user, with the fields that were asked for (the others are null). */
class Place(val addressComponents: AddressComponents? = null, val latLng: LatLng? = null) {

    /** The fields a request can ask for. */
    enum class Field { ADDRESS_COMPONENTS, LAT_LNG }
}
