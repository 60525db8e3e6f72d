/*
 * Declares the one Retrofit call that reads a sales point's details.
 */
package com.torvifen.mc.sources.network.mp.api

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mp.api.model.SalesPointDetailsResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The sales points' own details; they need no log-in.
 */
interface MpConfigurationApi {

    /**
     * The id travels as plain text, since GsonStringConverterFactory leaves numbers to Retrofit.
     */
    @GET("configuration/salesPoints/{idSalesPoint}")
    fun getSalesPointDetails(@Path("idSalesPoint") idSalesPoint: Long): Observable<McResult<SalesPointDetailsResponse>>
}
