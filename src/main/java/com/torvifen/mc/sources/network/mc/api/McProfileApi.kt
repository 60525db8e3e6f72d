package com.torvifen.mc.sources.network.mc.api

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.Profile
import com.torvifen.mc.sources.network.mc.api.model.ProfileAddress
import com.torvifen.mc.sources.network.mc.api.model.ProfileValue
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The signed-in customer's profile. Each update sets one field; a null value clears it.
 */
interface McProfileApi {

    /**
     * Fields missing from the answer come out null, so an empty profile is not an error.
     */
    @GET("profile")
    fun getProfile(): Observable<McResult<Profile>>

    /**
     * The name is wrapped in ProfileValue, so ProfileValue(null) clears the name instead of
     * leaving it unchanged.
     */
    @PUT("profile/name")
    fun updateName(@Body name: ProfileValue<String>): Observable<McResult<Unit>>

    @PUT("profile/phone")
    fun updatePhone(@Body phone: ProfileValue<String>): Observable<McResult<Unit>>

    @PUT("profile/lottery-code")
    fun updateLotteryCode(@Body lotteryCode: ProfileValue<String>): Observable<McResult<Unit>>

    /**
     * The address goes as one object, so every field of ProfileAddress is sent together in a
     * single update.
     */
    @PUT("profile/address")
    fun updateAddress(@Body address: ProfileValue<ProfileAddress>): Observable<McResult<Unit>>

    /**
     * The payment provider's ephemeral key of the customer, raw as the provider's SDK reads it.
     */
    @POST("profile/stripe/ephemeral-key")
    fun getStripeEphemeralKey(@Query("apiVersion") apiVersion: String): Observable<McResult<ResponseBody>>
}
