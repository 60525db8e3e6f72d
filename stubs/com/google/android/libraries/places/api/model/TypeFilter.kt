// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls.
package com.google.android.libraries.places.api.model

/** The kinds of place an autocomplete search is limited to. */
enum class TypeFilter { ADDRESS }
