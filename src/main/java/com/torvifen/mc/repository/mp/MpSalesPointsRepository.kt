package com.torvifen.mc.repository.mp

import com.torvifen.mc.common.rxjava2.LocationSubject
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import javax.inject.Inject

/**
 * The marketplace apps' sales points repository.
 */
@Reusable
class MpSalesPointsRepository @Inject constructor(
    val localSource: LocalSource,
    val locationSubject: LocationSubject,
    val settingsSource: ISettingsSource,
    val networkSource: NetworkSource,
    val preferencesSource: PreferencesSource,
    val mcCommonRepository: McCommonRepository
)
