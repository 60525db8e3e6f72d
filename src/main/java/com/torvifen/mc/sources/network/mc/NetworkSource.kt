/*
 * Gathers ten injected network sources into one object, and its properties hand back the same
 * instances Dagger passed in. Nothing is built, wrapped or changed here. Because the class is
 * @Reusable, Dagger may share one instance or create another, and this is harmless because it
 * holds only these references.
 */
package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.sources.network.fi.FiConfigurationNetworkSource
import com.torvifen.mc.sources.network.fi.FiOtherNetworkSource
import com.torvifen.mc.sources.network.fi.FiPointsProgramsNetworkSource
import com.torvifen.mc.sources.network.mp.MpConfigurationNetworkSource
import dagger.Reusable
import javax.inject.Inject

/**
 * The network sources under the names repositories read them by (`network.auth`,
 * `network.order`, ...).
 */
@Reusable
class NetworkSource @Inject constructor(
    mcAuthSource: McAuthNetworkSource,
    fiConfigurationSource: FiConfigurationNetworkSource,
    mcProductsSource: McProductsNetworkSource,
    mpConfigurationSource: MpConfigurationNetworkSource,
    mcContentsSource: McContentsNetworkSource,
    mcProfileSource: McProfileNetworkSource,
    mcOrderSource: McOrderNetworkSource,
    mcConfigurationSource: McConfigurationNetworkSource,
    fiOtherSource: FiOtherNetworkSource,
    fiPointsProgramsSource: FiPointsProgramsNetworkSource
) {
    /**
     * Covers sign-up, log-in, account deletion, device registration and notification
     * subscriptions.
     */
    val auth: McAuthNetworkSource = mcAuthSource

    val fiConfiguration: FiConfigurationNetworkSource = fiConfigurationSource

    /**
     * Products arrive already limited to the prices of the sales point asked for.
     */
    val products: McProductsNetworkSource = mcProductsSource

    val mpConfiguration: MpConfigurationNetworkSource = mpConfigurationSource

    val contents: McContentsNetworkSource = mcContentsSource

    val profile: McProfileNetworkSource = mcProfileSource

    /** The app's order source: FiOrderNetworkSource here, scoped to the buy-from sales point. */
    val order: McOrderNetworkSource = mcOrderSource

    /**
     * Gives the account, its currency and each sales point's mobile commerce settings.
     */
    val configuration: McConfigurationNetworkSource = mcConfigurationSource

    val fiOther: FiOtherNetworkSource = fiOtherSource

    /**
     * Holds the customer's points programs and prepaid accounts.
     */
    val pointsPrograms: FiPointsProgramsNetworkSource = fiPointsProgramsSource
}
