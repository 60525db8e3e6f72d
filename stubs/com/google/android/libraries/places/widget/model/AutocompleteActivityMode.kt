// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls.
package com.google.android.libraries.places.widget.model

/** How the autocomplete picker is shown. */
enum class AutocompleteActivityMode { OVERLAY }
