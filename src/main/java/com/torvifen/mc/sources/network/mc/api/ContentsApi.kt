/*
 * Declares the one Retrofit call that fetches all content pages, unpaged, each with its items.
 */
package com.torvifen.mc.sources.network.mc.api

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.ContentPage
import io.reactivex.Observable
import retrofit2.http.GET

interface ContentsApi {

    @GET("contents")
    fun getContents(): Observable<McResult<List<ContentPage>>>
}
