// Stand-in for Bugsnag's Android notifier (com.bugsnag:bugsnag-android 5), which Maven Central
// doesn't serve at the version the app needs. Crash reporting that sends nothing: an uncaught
// exception of an enabled release stage is written to the log, then handed on as before.
package com.bugsnag.android

import android.content.Context
import android.util.Log

/** The started notifier, made by [Bugsnag.start]. */
class Client internal constructor(context: Context, private val configuration: Configuration) {

    init {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            if (configuration.shouldReport()) {
                Log.e(TAG, "Unhandled exception in ${context.packageName} on ${thread.name} " +
                        "(release stage ${configuration.releaseStage}), not sent: no delivery here", throwable)
            }
            previous?.uncaughtException(thread, throwable)
        }
    }

    private companion object {
        const val TAG = "Bugsnag"
    }
}
