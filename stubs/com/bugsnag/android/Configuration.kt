// Stand-in for Bugsnag's Android notifier (com.bugsnag:bugsnag-android 5), which Maven Central
// doesn't serve at the version the app needs: the members the app calls.
package com.bugsnag.android

import android.content.Context
import android.content.pm.PackageManager

/** The notifier's settings. */
class Configuration(val apiKey: String?) {

    /** The stage this build reports as, e.g. "production" or "development". */
    var releaseStage: String? = null

    /** The stages whose errors are reported; null reports every stage. */
    var enabledReleaseStages: Set<String>? = null

    internal fun shouldReport(): Boolean = enabledReleaseStages?.contains(releaseStage) ?: true

    companion object {

        private const val API_KEY = "com.bugsnag.android.API_KEY"
        private const val RELEASE_STAGE = "com.bugsnag.android.RELEASE_STAGE"

        /**
         * The settings of the app's manifest: the API key from the meta-data
         * `com.bugsnag.android.API_KEY` and the release stage from `com.bugsnag.android.RELEASE_STAGE`.
         * This stand-in sends nothing, so it needs no key.
         */
        @JvmStatic
        fun load(context: Context): Configuration {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData
            return Configuration(metaData?.getString(API_KEY)).apply { releaseStage = metaData?.getString(RELEASE_STAGE) }
        }
    }
}
