package com.torvifen.mc.repository.fi

import android.app.Application
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successCombineLatest
import com.torvifen.mc.common.rxjava2.successConcatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiConfiguration
import com.torvifen.mc.model.mc.McConfiguration
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The fidelity app's common repository: its configuration adds the chain's contacts and its
 * fidelity sales points to the mobile commerce one.
 */
@Reusable
class FiCommonRepository @Inject constructor(
    preferencesSource: PreferencesSource,
    networkSource: NetworkSource,
    localSource: LocalSource,
    application: Application,
    settingsSource: ISettingsSource,
    systemSource: SystemSource
) : McCommonRepository(preferencesSource, networkSource, localSource, application, settingsSource, systemSource) {

    /**
     * Loads the fidelity configuration and, in a mobile commerce app, the mobile commerce one, then
     * stores the sales points of both (and the account) together; the customer's choices among the
     * sales points carry over.
     */
    override fun updateConfiguration(): Observable<McResult<Unit>> {
        // In an app without mobile commerce no request is made. An immediate success holding
        // Nullable(null) gives the combine below a value from both sides.
        val mcConfiguration: Observable<McResult<Nullable<McConfiguration>>> =
            if (settings.isMobileCommerce) network.configuration.getConfiguration().take(1).successMap { Nullable(it) }
            else justResult(Nullable(null))
        // Each source and the combination keep only their first value, so one call saves the
        // configuration at most once.
        return successCombineLatest(
            network.fiConfiguration.getConfiguration().take(1),
            mcConfiguration
        ) { fiConfiguration: FiConfiguration, mc: Nullable<McConfiguration> -> fiConfiguration to mc.value }
            .take(1)
            .successConcatMap { (fiConfiguration, mc) ->
                mc?.let { appConfiguration = it.appConfiguration }
                // mc is null here in an app without mobile commerce.
                local.configuration.saveConfiguration(fiConfiguration, mc)
            }
    }

    /** The chain's public contacts and the sales points the home screen lists. */
    fun getAccount(): Observable<McResult<FiAccount>> =
        network.fiConfiguration.getAccount()
}
