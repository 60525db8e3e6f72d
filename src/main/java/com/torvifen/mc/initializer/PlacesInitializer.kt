package com.torvifen.mc.initializer

import android.app.Application
import android.content.pm.PackageManager
import com.google.android.libraries.places.api.Places
import timber.log.Timber
import javax.inject.Inject

/**
 * Sets up the Places SDK, which the address dialog's autocomplete needs, with the key of the
 * manifest's meta-data `com.google.android.geo.API_KEY`. Without a key the SDK stays unset and
 * only the address lookup is unavailable; the app still starts.
 */
class PlacesInitializer @Inject constructor() : IAppInitializer {

    override fun init(application: Application) {
        // An Application created again in the same process finds the SDK already set up and leaves
        // it as it is.
        if (Places.isInitialized()) return
        // metaData is null when the manifest declares no meta-data at all, hence the safe call.
        val apiKey = application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.getString(API_KEY)
        // A blank key counts as missing.
        if (apiKey.isNullOrBlank()) {
            Timber.w("Places not initialized: no %s meta-data in the manifest", API_KEY)
            return
        }
        Places.initialize(application, apiKey)
    }

    private companion object {
        const val API_KEY = "com.google.android.geo.API_KEY"
    }
}
