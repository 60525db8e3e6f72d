// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls.
package com.google.android.libraries.places.api.model

/** The parts of a place's address. */
class AddressComponents(private val components: List<AddressComponent>) {

    fun asList(): List<AddressComponent> = components
}
