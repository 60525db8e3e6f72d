package com.torvifen.mc.initializer

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import org.joda.time.DateTimeZone
import timber.log.Timber
import java.util.TimeZone
import javax.inject.Inject

/**
 * Prepares Joda-Time (plain joda-time, whose zone data ships in its jar): loads the zone provider
 * now rather than on the first date shown, sets Joda's default zone to the device's, and keeps it
 * in step when the user changes the device's zone (Joda caches its default and would not notice).
 */
class JodaTimeInitializer @Inject constructor() : IAppInitializer {

    override fun init(application: Application) {
        // Loading the provider reads the zone data. The result is dropped, because only the
        // loading is wanted.
        DateTimeZone.getProvider()
        updateDefaultZone()
        // Registered on the application and never unregistered, so it lasts as long as the
        // process.
        application.registerReceiver(TimeZoneChangedReceiver(), IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))
    }

    private class TimeZoneChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateDefaultZone()
        }
    }

    private companion object {

        /**
         * Called at start and on every zone change. Repeating it with an unchanged zone sets the
         * same default again.
         */
        fun updateDefaultZone() {
            val timeZone = TimeZone.getDefault()
            try {
                // DateTimeZone.forTimeZone throws IllegalArgumentException for an id Joda doesn't
                // know. The catch keeps the previous default instead.
                DateTimeZone.setDefault(DateTimeZone.forTimeZone(timeZone))
            } catch (e: IllegalArgumentException) {
                // A zone id Joda's data doesn't know: keep the default it had.
                Timber.w(e, "Unknown time zone %s", timeZone.id)
            }
        }
    }
}
