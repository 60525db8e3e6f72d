/*
 * Holds a postal address with optional coordinates; display joins the parts with single spaces, so
 * each missing part still leaves its space behind.
 */
package com.torvifen.mc.model.mc

import com.google.android.gms.maps.model.LatLng

data class Address(val street: String,
              val zipCode: String?,
              val city: String?,
              val district: String?,
              val country: String?,
              val latLng: LatLng?) {
    /**
     * Computed once at construction and not part of the data class equality.
     */
    val display = "$street ${zipCode.orEmpty()} ${city.orEmpty()} ${district.orEmpty()} ${country.orEmpty()}"
}
