package com.torvifen.mc.sources.network.mc.api

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.McConfigurationResponse
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The mobile commerce configuration; it needs no log-in.
 */
interface McConfigurationApi {

    /**
     * Asked for before log-in, so it needs no access token; the interceptor still adds the API key
     * and version.
     */
    @GET("configuration/mobileCommerce")
    fun getConfiguration(): Observable<McResult<McConfigurationResponse>>
}
