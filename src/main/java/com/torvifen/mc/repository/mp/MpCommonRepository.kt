package com.torvifen.mc.repository.mp

import android.app.Application
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import dagger.Reusable
import javax.inject.Inject

/**
 * The marketplace apps' common repository.
 */
@Reusable
class MpCommonRepository @Inject constructor(
    preferencesSource: PreferencesSource,
    networkSource: NetworkSource,
    localSource: LocalSource,
    application: Application,
    settingsSource: ISettingsSource,
    systemSource: SystemSource
) : McCommonRepository(preferencesSource, networkSource, localSource, application, settingsSource, systemSource)
