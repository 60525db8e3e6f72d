package com.torvifen.mc.sources.network.mc.api

import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor.Companion.HEADER_API_KEY
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor.Companion.HEADER_API_VERSION
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Trades a refresh token for a new pair of tokens. Its Retrofit has no HttpClientInterceptor (the
 * interceptor is what calls it), so the API key and version travel as parameters. A synchronous
 * [Call], since it runs inside the interceptor on OkHttp's thread.
 */
interface RefreshTokenApi {

    /**
     * A Call rather than an Observable, because the interceptor blocks on execute() and needs the
     * new tokens before it can repeat the refused call.
     */
    @POST("auth/refresh")
    fun refreshToken(
        @Header(HEADER_API_KEY) apiKey: String,
        @Header(HEADER_API_VERSION) apiVersion: String,
        @Body body: RefreshTokenRequest
    ): Call<TokenResponse>
}

/**
 * Body of the refresh call; the property name is the JSON key the backend reads.
 */
data class RefreshTokenRequest(val refreshToken: String)

/**
 * The tokens of a session; null fields only in a malformed answer.
 */
data class TokenResponse(val accessToken: String?, val refreshToken: String?)
