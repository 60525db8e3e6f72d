// Stand-in for Bugsnag's Android notifier (com.bugsnag:bugsnag-android 5), which Maven Central
// doesn't serve at the version the app needs: the members the app calls. Crash reporting that
// sends nothing: an uncaught exception is written to the log, never delivered anywhere.
package com.bugsnag.android

import android.content.Context

/** Entry point: starts the one [Client] of the process. */
object Bugsnag {

    private var client: Client? = null

    /**
     * Starts crash reporting with [config]. Like the real notifier, only the first call in a
     * process does anything; later ones return the client already started.
     */
    @JvmStatic
    @Synchronized
    fun start(androidContext: Context, config: Configuration): Client =
        client ?: Client(androidContext.applicationContext ?: androidContext, config).also { client = it }
}
