package com.torvifen.mc.repository.mc

import android.app.Application
import com.torvifen.mc.common.rxjava2.justExceptionResult
import com.torvifen.mc.common.rxjava2.successFlatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.AppConfiguration
import com.torvifen.mc.model.mc.McSalesPointDetails
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import io.reactivex.Observable
import unnamed.ActionDispatchFunction
import unnamed.RxActionFunction
import unnamed.SwitchMapFunction
import unnamed.ViewModelFunction

/**
 * What every part of the app shares: the sources, the app's configuration, the session's end and
 * the device's push registration. Each app binds its own subclass (ProviderModule).
 */
abstract class McCommonRepository(
    val preferences: PreferencesSource,
    val network: NetworkSource,
    val local: LocalSource,
    val application: Application,
    val settings: ISettingsSource,
    val system: SystemSource
) {

    /**
     * What the backend enables for the app, as last loaded by [updateConfiguration]; until then
     * what the app's settings say.
     */
    @Volatile
    var appConfiguration: AppConfiguration =
        AppConfiguration(mobileCommerceEnabled = settings.isMobileCommerce, marketplaceEnabled = settings.isMarketPlaceApp)

    /** Whether the app sells: the app is built for it and the backend enables it. */
    val isMobileCommerce: Boolean
        get() = settings.isMobileCommerce && appConfiguration.isMobileCommerce()

    /**
     * Loads the app's configuration at start. Here only what the backend enables for the app
     * ([appConfiguration]); apps that keep their sales points override this to store them.
     */
    open fun updateConfiguration(): Observable<McResult<Unit>> =
        network.configuration.getConfiguration()
            .take(1)
            .successMap { configuration -> appConfiguration = configuration.appConfiguration }

    /** The details a sales point shows of itself. */
    fun getSalesPointDetails(idSalesPoint: Long): Observable<McResult<McSalesPointDetails>> =
        network.mpConfiguration.getSalesPointDetails(idSalesPoint)

    /**
     * Registers the device by the push token the messaging service gave and links it to the
     * logged-in customer. Fails with [McException.MissingIdAppCustomerDevice] while no token is
     * known.
     */
    fun registerDeviceAndFcm(): Observable<McResult<Unit>> {
        val token = preferences.deviceToken
            ?: return justExceptionResult(McException.MissingIdAppCustomerDevice())
        return Observable.just(token)
            .flatMap(ViewModelFunction(this).typed<String, Observable<McResult<Long>>>())
            .successFlatMap { linkDevice(network, preferences, it) }
    }

    /** Logs out at the backend, then forgets the session here whatever the backend answered. */
    fun logout(): Observable<McResult<Unit>> =
        clearSession(network.auth.logout())

    /**
     * Once [answer] emits, whatever it holds, forgets the session: the login preferences, the
     * stored configuration (the chosen sales points) and the cart.
     */
    fun clearSession(answer: Observable<out McResult<*>>): Observable<McResult<Unit>> =
        answer
            .map(RxActionFunction<McResult<*>, Unit>(this))
            .switchMap(SwitchMapFunction(this).typed<Unit, Observable<McResult<Unit>>>())
            .flatMap(ActionDispatchFunction(this).typed<McResult<Unit>, Observable<McResult<Unit>>>())
}
