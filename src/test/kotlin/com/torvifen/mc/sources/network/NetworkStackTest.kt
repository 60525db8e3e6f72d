/*
 * Checks the plumbing shared by every source rather than any one endpoint. It covers how the call
 * adapter turns HTTP errors and unreachable servers into error results, and how an expired access
 * token is refreshed once before the session ends. The tests call the API interfaces directly with
 * their request bodies, and they read and set tokens in the stack's preferences.
 */
package com.torvifen.mc.sources.network

import android.app.Application
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.LoginBody
import com.torvifen.mc.sources.network.mc.api.model.SignUpBody
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStackTest {

    private val stack = BackendStack()
    private val server = stack.server
    private val preferences = stack.preferences
    private val authApi = CoreApiModule.provideAuthApi(stack.retrofit)
    private val profileApi = CoreApiModule.provideMcProfileApi(stack.retrofit)

    @After
    fun stop() = server.stop()

    /**
     * Gives the error a call failed with, or null when it succeeded.
     */
    private fun <T> Observable<McResult<T>>.error(): Throwable? = blockingFirst().fold({ it }, { null })

    @Test
    fun httpAndNetworkFailuresComeBackAsErrorResults() {
        val wrongPassword = authApi.login(LoginBody("mario.rossi@example.com", "wrong")).error()
        // The backend answers a wrong password with 403, and the adapter keeps that code.
        assertEquals(403, (wrongPassword as McException.Http).code)
        server.stop()
        // With the server stopped, the connection fails, so no HTTP code exists and the error is
        // the IOException kind.
        assertTrue(authApi.login(LoginBody("mario.rossi@example.com", "secret1")).error() is McException.IOException)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceThenTheSessionEnds() {
        val session = authApi.signUp(SignUpBody("new.customer@example.com", "secret9")).blockingFirst().fold({ throw it }, { it })
        preferences.accessToken = session.accessToken
        preferences.refreshToken = session.refreshToken

        // Clears every access token the server knows, so the stored one now gets a 401.
        server.sessions.expireAccessTokens()
        // A success here means the client traded the refresh token for a new pair and retried the
        // call.
        assertNull(profileApi.getProfile().error())
        assertNotEquals(session.accessToken, preferences.accessToken)

        // a refresh token works once: with the sessions gone, the 401 ends the login
        server.sessions.revoke(server.sessions.customerOf(preferences.accessToken!!)!!)
        // Revoking removes both tokens of the customer, so the refresh fails too, and the 401
        // reaches the caller.
        assertEquals(401, (profileApi.getProfile().error() as McException.Http).code)
        assertNull(preferences.accessToken)
    }
}
