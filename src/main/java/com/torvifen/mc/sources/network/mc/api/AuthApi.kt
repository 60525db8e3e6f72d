package com.torvifen.mc.sources.network.mc.api

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.DeviceBody
import com.torvifen.mc.sources.network.mc.api.model.DeviceResult
import com.torvifen.mc.sources.network.mc.api.model.LoginBody
import com.torvifen.mc.sources.network.mc.api.model.LoginResult
import com.torvifen.mc.sources.network.mc.api.model.RecoveryBody
import com.torvifen.mc.sources.network.mc.api.model.SignUpBody
import com.torvifen.mc.sources.network.mc.api.model.SubscriptionsBody
import com.torvifen.mc.sources.network.mc.api.model.SubscriptionsResult
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Accounts, sessions and devices. The token refresh is RefreshTokenApi's, since the HTTP client
 * interceptor calls it.
 */
interface AuthApi {

    /** 403 when the email has already signed up. */
    @POST("auth/signup")
    fun signUp(@Body body: SignUpBody): Observable<McResult<LoginResult>>

    /** 403 when the username or the password is wrong. */
    @POST("auth/login")
    fun login(@Body body: LoginBody): Observable<McResult<LoginResult>>

    /** Ends the sessions of the customer the access token belongs to. */
    @POST("auth/logout")
    fun logout(): Observable<McResult<Unit?>>

    /** 400 when no customer signed up with the email. */
    @POST("auth/recovery")
    fun recoverPassword(@Body body: RecoveryBody): Observable<McResult<Unit?>>

    /** Deletes the customer the access token belongs to. */
    @DELETE("auth/account")
    fun deleteAccount(): Observable<McResult<Unit?>>

    /**
     * Registers the device's push id; the idAppCustomerDevice in the answer is the id that the two
     * device routes below take as their path value.
     */
    @POST("auth/devices")
    fun registerDevice(@Body body: DeviceBody): Observable<McResult<DeviceResult>>

    /** Links the device to the signed-in customer, so the customer's push messages reach it. */
    @PUT("auth/devices/{idAppCustomerDevice}/customer")
    fun registerFcm(@Path("idAppCustomerDevice") idAppCustomerDevice: Long): Observable<McResult<Unit?>>

    /**
     * Sends the sales points to drop and to add in one call. The answer's subscribedSalesPoints is
     * the device's full list after the change.
     */
    @PUT("auth/devices/{idAppCustomerDevice}/subscriptions")
    fun updateNotificationSubscriptions(
        @Path("idAppCustomerDevice") idAppCustomerDevice: Long,
        @Body body: SubscriptionsBody
    ): Observable<McResult<SubscriptionsResult>>
}
