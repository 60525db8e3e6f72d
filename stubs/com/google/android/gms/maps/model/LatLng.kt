// Stand-in for the maps SDK's LatLng, which Maven Central doesn't serve: a coordinate pair in degrees.
package com.google.android.gms.maps.model

data class LatLng(val latitude: Double, val longitude: Double)
