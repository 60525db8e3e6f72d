package com.torvifen.mc.sources.network.mc

import com.torvifen.mc.common.requiredField
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.McAuthSession
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.AuthApi
import com.torvifen.mc.sources.network.mc.api.model.DeviceBody
import com.torvifen.mc.sources.network.mc.api.model.LoginBody
import com.torvifen.mc.sources.network.mc.api.model.LoginResult
import com.torvifen.mc.sources.network.mc.api.model.RecoveryBody
import com.torvifen.mc.sources.network.mc.api.model.SignUpBody
import com.torvifen.mc.sources.network.mc.api.model.SubscriptionsBody
import io.reactivex.Observable

/**
 * Wraps the auth API: sign-up, log-in and log-out, password recovery, account deletion, and the
 * device registration that push messages and notification subscriptions hang on.
 */
class McAuthNetworkSource(private val authApi: AuthApi) {

    /** Signs up and opens a session; an email already signed up fails with HTTP 403. */
    fun signUp(email: String, password: String): Observable<McResult<McAuthSession>> =
        authApi.signUp(SignUpBody(email, password)).successMap { it.toSession() }

    /** Opens a session; wrong credentials fail with HTTP 403. */
    fun login(username: String, password: String): Observable<McResult<McAuthSession>> =
        authApi.login(LoginBody(username, password)).successMap { it.toSession() }

    /**
     * Ends the session on the server. For McResult<Unit?> the call adapter gives Unit on any 2xx
     * answer without reading the body. A failure, even a network one, comes back as an error
     * result rather than a failing stream.
     */
    fun logout(): Observable<McResult<Unit?>> =
        authApi.logout()

    /** Asks for a password recovery mail; an unknown email fails with HTTP 400. */
    fun recoverPassword(email: String): Observable<McResult<Unit?>> =
        authApi.recoverPassword(RecoveryBody(email))

    /** Deletes the signed-in customer's account and ends its sessions. */
    fun deleteAccount(): Observable<McResult<Unit?>> =
        authApi.deleteAccount()

    /**
     * Registers the device by the id it receives push messages by; gives its idAppCustomerDevice.
     * Registering the same id again gives the same idAppCustomerDevice.
     */
    fun registerDevice(deviceId: String): Observable<McResult<Long>> =
        authApi.registerDevice(DeviceBody(deviceId))
            .successMap { it.idAppCustomerDevice.requiredField("idAppCustomerDevice") }

    /** Links the registered device to the signed-in customer, for the customer's push messages. */
    fun registerFcm(idAppCustomerDevice: Long): Observable<McResult<Unit?>> =
        authApi.registerFcm(idAppCustomerDevice)

    /**
     * Stops and starts the device's notifications from the given fidelity sales points
     * (idFidelitySalesPoint values).
     */
    fun updateNotificationSubscriptions(
        idAppCustomerDevice: Long,
        unsubscribe: List<Long>,
        subscribe: List<Long>
    ): Observable<McResult<NotificationSubscriptions>> =
        authApi.updateNotificationSubscriptions(idAppCustomerDevice, SubscriptionsBody(unsubscribe, subscribe))
            .successMap { NotificationSubscriptions() }

    /**
     * All three fields are required. An answer missing any of them fails sign-up or log-in as a
     * whole rather than giving a half-filled session. Both signUp and login go through here, so
     * they give the same session shape.
     */
    private fun LoginResult.toSession() = McAuthSession(
        accessToken = accessToken.requiredField("accessToken"),
        refreshToken = refreshToken.requiredField("refreshToken"),
        fidelityCustomer = fidelityCustomer.requiredField("fidelityCustomer")
    )
}
