// Stand-in for the maps SDK's GoogleMap (com.google.android.gms.maps, play-services-maps), which Maven
// Central doesn't serve: only the map-click listener interface the app implements (unnamed.MultiListener).
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class GoogleMap private constructor() {

    /** Called with the point of the map the user tapped. */
    interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }
}
