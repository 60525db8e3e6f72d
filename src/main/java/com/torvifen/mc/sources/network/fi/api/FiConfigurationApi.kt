package com.torvifen.mc.sources.network.fi.api

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.model.FiConfigurationResponse
import io.reactivex.Observable
import retrofit2.http.GET

/**
 * The fidelity configuration of the chain; it needs no log-in.
 */
interface FiConfigurationApi {

    /**
     * Every field of the answer is nullable; callers decide which ones they require.
     */
    @GET("configuration/fidelity")
    fun getConfiguration(): Observable<McResult<FiConfigurationResponse>>
}
