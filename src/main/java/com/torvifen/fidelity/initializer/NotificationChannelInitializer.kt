package com.torvifen.fidelity.initializer

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.torvifen.mc.initializer.IAppInitializer
import com.torvifen.mc.sources.settings.ISettingsSource
import javax.inject.Inject

/**
 * Creates the channel that push notifications are posted to (Android 8 and later need one), under
 * the id of [ISettingsSource.notificationChannelId] and named after the app. Creating an existing
 * channel again changes nothing the user has set on it.
 */
class NotificationChannelInitializer @Inject constructor(private val settingsSource: ISettingsSource) : IAppInitializer {

    override fun init(application: Application) {
        // Channels do not exist before Android 8, and NotificationChannel is not there to
        // construct, so older versions skip it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        // The label is the app's name, loaded now in the current language; the channel is renamed
        // only when this runs again.
        val name = application.applicationInfo.loadLabel(application.packageManager)
        val channel = NotificationChannel(settingsSource.notificationChannelId(), name, NotificationManager.IMPORTANCE_DEFAULT)
        val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
