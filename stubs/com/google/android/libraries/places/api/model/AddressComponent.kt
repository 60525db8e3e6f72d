// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls.
package com.google.android.libraries.places.api.model

/**
 * One part of an address: [types] says which (e.g. "route", "street_number", "postal_code",
 * "country"), [name] is its full text and [shortName] its abbreviation where it has one.
 */
class AddressComponent(val name: String, val shortName: String?, val types: List<String>)
