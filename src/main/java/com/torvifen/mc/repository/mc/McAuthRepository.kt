package com.torvifen.mc.repository.mc

import com.torvifen.cassanova.mobile.commerce.entity.impl.FidelityCustomer
import com.torvifen.mc.common.Nullable
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successFlatMap
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.mc.McAuthSession
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ActionFunction
import unnamed.FidelityCustomerCallable
import unnamed.SwitchMapFunction
import unnamed.ViewModelFunction

/**
 * The customer's session: where the app starts, sign-up, log-in, "try it", log-out, password
 * recovery and account deletion.
 */
@Reusable
class McAuthRepository @Inject constructor(
    networkSource: NetworkSource,
    preferencesSource: PreferencesSource,
    settingsSource: ISettingsSource,
    val commonRepository: McCommonRepository
) {

    /** Where the app goes from the splash screen. */
    enum class StartState {
        /** Neither logged in nor trying the app: the welcome screen offers both. */
        WELCOME,
        /** The sales point to buy from is still to be chosen. */
        SALES_POINTS,
        MAIN
    }

    val network: NetworkSource = networkSource

    private val preferences: PreferencesSource = preferencesSource

    private val settings: ISettingsSource = settingsSource

    /** Where the customer's fidelity identifier is kept (read by SwitchMapFunction). */
    val localSource: LocalSource
        get() = commonRepository.local

    /** The logged-in customer's username, null when nobody is logged in. */
    val username: String?
        get() = preferences.username

    fun termsAndConditions(): String = settings.termsAndConditions()

    fun privacyPolicy(): String = settings.privacyPolicy()

    /**
     * Loads the app's configuration, then picks the first screen from the stored session: a
     * logged-in customer or one trying the app goes on (to the sales points while none is chosen to
     * buy from), anyone else to the welcome screen. A logged-in customer's device is linked to the
     * customer again on the way, if it can be; a session the backend no longer renews ends there.
     */
    fun initApp(): Observable<McResult<StartState>> =
        commonRepository.updateConfiguration()
            .successFlatMap {
                when {
                    preferences.isLogged -> relinkDevice().whateverResult().flatMap {
                        if (preferences.isLogged) nextState() else justResult(StartState.WELCOME)
                    }
                    preferences.isTryIt -> nextState()
                    else -> justResult(StartState.WELCOME)
                }
            }

    fun signUp(email: String, password: String): Observable<McResult<AuthState>> =
        network.auth.signUp(email, password).successFlatMap(::openSession)

    fun login(username: String, password: String): Observable<McResult<AuthState>> =
        network.auth.login(username, password).successFlatMap(::openSession)

    /** Uses the app without an account until the customer logs in. */
    fun tryIt(): Observable<McResult<AuthState>> =
        fromCallableResult { preferences.isTryIt = true }
            .successFlatMap { nextAuthState() }

    /** Asks the backend to mail a password recovery to [email]. */
    fun recoverPassword(email: String): Observable<McResult<Unit>> =
        network.auth.recoverPassword(email).toUnitResult()

    fun logout(): Observable<McResult<Unit>> = commonRepository.logout()

    /** Deletes the customer's account, then forgets the session as a log-out does. */
    fun deleteAccount(): Observable<McResult<Unit>> =
        network.auth.deleteAccount()
            .toUnitResult()
            .successFlatMap { commonRepository.clearSession(justResult(Unit)) }

    /**
     * Keeps the new session's tokens and its customer (the customer id is the fidelity identifier
     * orders are created for), registers the device for the customer's push messages (whether
     * that works or not doesn't stop the log-in) and tells where to go.
     */
    private fun openSession(session: McAuthSession): Observable<McResult<AuthState>> {
        preferences.accessToken = session.accessToken
        preferences.refreshToken = session.refreshToken
        preferences.isTryIt = false
        @Suppress("UNCHECKED_CAST")
        val customer = Observable.fromCallable(FidelityCustomerCallable(session.fidelityCustomer, commonRepository))
            .onErrorReturn { it.toMcError() } as Observable<McResult<FidelityCustomer>>
        return customer.successFlatMap { fidelityCustomer ->
            commonRepository.local.configuration
                .updateIdFidelityIdentifier(fidelityCustomer.idCustomer?.toLongOrNull())
                .successMap { fidelityCustomer }
        }.successFlatMap {
            justResult(it)
                .flatMap(ActionFunction(commonRepository).typed<McResult<FidelityCustomer>, Observable<*>>())
                .whateverResult()
                .flatMap { nextAuthState() }
        }
    }

    /**
     * Links the registered device to the customer again; a device not registered yet (or without
     * a fidelity identifier stored) registers in full.
     */
    private fun relinkDevice(): Observable<*> =
        Observable.fromCallable { Nullable(preferences.idAppCustomerDevice) }
            .switchMap(SwitchMapFunction(this).typed<Nullable<Long>, Observable<Pair<Long?, Long?>>>())
            .take(1)
            .flatMap(ViewModelFunction(this).typed<Pair<Long?, Long?>, Observable<*>>())

    /** Selling apps need a sales point to buy from before the main screen. */
    private fun nextAuthState(): Observable<McResult<AuthState>> =
        if (!commonRepository.isMobileCommerce) {
            justResult(AuthState.MAIN)
        } else {
            commonRepository.local.configuration.getBuyFromSalesPointId()
                .take(1)
                .successMap { if (it.value == null) AuthState.SALES_POINTS else AuthState.MAIN }
        }

    private fun nextState(): Observable<McResult<StartState>> =
        nextAuthState().successMap {
            when (it) {
                AuthState.SALES_POINTS -> StartState.SALES_POINTS
                AuthState.MAIN -> StartState.MAIN
            }
        }
}
