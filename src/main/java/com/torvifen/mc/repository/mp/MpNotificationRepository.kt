package com.torvifen.mc.repository.mp

import android.app.Application
import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import javax.inject.Inject

/**
 * The marketplace apps' notification repository.
 */
@Reusable
class MpNotificationRepository @Inject constructor(
    networkSource: NetworkSource,
    preferencesSource: PreferencesSource,
    settingsSource: ISettingsSource,
    application: Application
) : McNotificationRepository(networkSource, preferencesSource, settingsSource, application)
