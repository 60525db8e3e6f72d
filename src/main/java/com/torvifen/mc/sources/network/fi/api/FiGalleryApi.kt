/*
 * Declares the Retrofit call that pages through the fidelity gallery.
 */
package com.torvifen.mc.sources.network.fi.api

import com.torvifen.mc.model.mc.Page
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.fi.api.model.GalleryPicture
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FiGalleryApi {

    /**
     * Retrofit leaves a null offset or limit out of the query.
     */
    @GET("fidelity/gallery")
    fun getGallery(
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?
    ): Observable<McResult<Page<GalleryPicture>>>
}
