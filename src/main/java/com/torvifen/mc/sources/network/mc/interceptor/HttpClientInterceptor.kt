package com.torvifen.mc.sources.network.mc.interceptor

import com.torvifen.mc.sources.network.mc.api.RefreshTokenApi
import com.torvifen.mc.sources.network.mc.api.RefreshTokenRequest
import com.torvifen.mc.sources.network.mc.api.TokenResponse
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Signs every backend call with the API key, the API version and, once logged in, the access
 * token. When the backend refuses the access token (401), the session is renewed once with the
 * refresh token and the call is repeated; when it can't be renewed, the login tokens are cleared
 * and the 401 goes back to the caller.
 */
class HttpClientInterceptor @Inject constructor(
    private val preferencesSource: PreferencesSource,
    private val systemSource: SystemSource,
    private val refreshTokenApi: RefreshTokenApi,
    private val settingsSource: ISettingsSource
) : Interceptor {

    private val refreshLock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        // An IOException, so OkHttp fails the call cleanly instead of sending it.
        if (!systemSource.isNetworkAvailable()) throw NoNetworkException()

        // Read once: the same token signs the call and is compared after a 401, so a renewal done
        // by another thread in between is noticed.
        val accessToken = preferencesSource.accessToken
        val response = chain.proceed(chain.request().signed(accessToken))
        // without a token the 401 is the backend's answer to the call itself (e.g. a wrong password)
        if (response.code != HTTP_UNAUTHORIZED || accessToken == null) return response

        val newAccessToken = try {
            renewAccessToken(accessToken)
        } catch (e: IOException) {
            // The refused response is closed before the failure is thrown, or its connection would
            // stay held.
            response.close()
            throw e
        } ?: return response
        // Frees the refused response's connection before the retry.
        response.close()
        // The retry is returned as it is, even on a second 401, so a call renews at most once.
        return chain.proceed(chain.request().signed(newAccessToken))
    }

    /**
     * header() replaces any value already set, so re-signing the retried request never duplicates
     * a header.
     */
    private fun Request.signed(accessToken: String?): Request = newBuilder()
        .header(HEADER_API_KEY, settingsSource.apiKey)
        .header(HEADER_API_VERSION, settingsSource.apiVersion)
        .apply { if (accessToken != null) header(HEADER_AUTHORIZATION, "Bearer $accessToken") }
        .build()

    /**
     * The access token to use in place of [refusedToken], or null when the session is over. One
     * renewal at a time: a call refused with a token that another call has already replaced takes
     * the new one, since a refresh token can be used only once. A network failure is thrown, and
     * keeps the tokens.
     */
    private fun renewAccessToken(refusedToken: String): String? = synchronized(refreshLock) {
        // Checked under the lock: a token another thread stored meanwhile is returned without
        // spending the refresh token again; null means another thread ended the session.
        val current = preferencesSource.accessToken
        if (current != refusedToken) return current

        // With no stored refresh token, nothing is requested and the session ends.
        val tokens = preferencesSource.refreshToken?.let { requestTokens(it) }
        val newAccessToken = tokens?.accessToken
        val newRefreshToken = tokens?.refreshToken
        if (newAccessToken == null || newRefreshToken == null) {
            preferencesSource.clearLoginPrefs()
            return null
        }
        // Refresh token first: if the process stops between the two writes, the old access token's
        // next 401 still finds a usable refresh token.
        preferencesSource.refreshToken = newRefreshToken
        preferencesSource.accessToken = newAccessToken
        newAccessToken
    }

    /** The new tokens, or null when the backend refuses the refresh token or answers garbage. */
    private fun requestTokens(refreshToken: String): TokenResponse? = try {
        val answer = refreshTokenApi.refreshToken(
            settingsSource.apiKey,
            settingsSource.apiVersion,
            RefreshTokenRequest(refreshToken)
        ).execute()
        // A non-2xx answer means the refresh token was refused.
        if (answer.isSuccessful) answer.body() else null
    } catch (e: RuntimeException) {
        null
    }

    /**
     * Shared with RefreshTokenApi, whose calls bypass this interceptor.
     */
    companion object {
        const val HEADER_API_KEY = "X-Api-Key"
        const val HEADER_API_VERSION = "X-Api-Version"
        const val HEADER_AUTHORIZATION = "Authorization"
    }
}

/**
 * Thrown before a call goes out when the device has no network; the call adapter turns it into
 * McException.NoNetwork.
 */
class NoNetworkException : IOException("No network available")
