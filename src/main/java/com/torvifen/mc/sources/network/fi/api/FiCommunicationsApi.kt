/*
 * Declares the Retrofit calls for fidelity communications: a list paged by offset and limit and
 * narrowed by a filter, and a single item fetched by id.
 */
package com.torvifen.mc.sources.network.fi.api

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.model.Communication
import com.torvifen.mc.sources.network.fi.api.model.CommunicationFilter
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * News and discounts ("communications") of the fidelity sales points.
 */
interface FiCommunicationsApi {

    /**
     * Newest first; the filter travels as JSON.
     */
    @GET("fidelity/communications")
    fun getCommunications(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("filter") filter: CommunicationFilter?
    ): Observable<McResult<Page<Communication>>>

    /**
     * The id fills the {id} segment of the path, and no query is sent.
     */
    @GET("fidelity/communications/{id}")
    fun getCommunication(@Path("id") id: Long): Observable<McResult<Communication>>
}
