package com.torvifen.mc.repository.fi

import android.app.Application
import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import javax.inject.Inject

/**
 * The fidelity app's notification repository: its push messages name a prepaid account
 * transaction, a news item or an order, which the notification's tap opens (MainActivity).
 */
@Reusable
class FiNotificationRepository @Inject constructor(
    networkSource: NetworkSource,
    preferencesSource: PreferencesSource,
    settingsSource: ISettingsSource,
    application: Application
) : McNotificationRepository(networkSource, preferencesSource, settingsSource, application)
