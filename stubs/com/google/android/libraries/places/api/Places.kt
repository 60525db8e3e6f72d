// Stand-in for the Google Places SDK for Android (com.google.android.libraries.places:places),
// which Maven Central doesn't serve: the members the app calls.
package com.google.android.libraries.places.api

import android.content.Context

/** The SDK's set-up: [initialize] must run before any other Places call. */
object Places {

    @Volatile
    private var initialized = false

    /** Sets the SDK up with the app's Places API key (not blank). Later calls are harmless. */
    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        require(apiKey.isNotBlank()) { "API Key must not be empty." }
        initialized = true
    }

    @JvmStatic
    fun isInitialized(): Boolean = initialized
}
