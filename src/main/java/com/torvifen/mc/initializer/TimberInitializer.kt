package com.torvifen.mc.initializer

import android.app.Application
import android.util.Log
import com.torvifen.mc.sources.settings.ISettingsSource
import timber.log.Timber
import javax.inject.Inject

/**
 * Plants the log tree: everything in a non-production build, only warnings and errors in a
 * production one.
 */
class TimberInitializer @Inject constructor(private val settingsSource: ISettingsSource) : IAppInitializer {

    override fun init(application: Application) {
        // Timber's forest lives as long as the process, while an Application may be created more
        // than once in it (each Robolectric test makes its own): plant at most one tree.
        if (Timber.forest().any { it is Timber.DebugTree }) return
        Timber.plant(if (settingsSource.isProd) WarningTree() else Timber.DebugTree())
    }

    /** Logcat output limited to WARN and above. */
    private class WarningTree : Timber.DebugTree() {
        /**
         * Log.WARN is 5: WARN, ERROR and ASSERT pass; VERBOSE, DEBUG and INFO are dropped.
         */
        override fun isLoggable(tag: String?, priority: Int): Boolean = priority >= Log.WARN
    }
}
