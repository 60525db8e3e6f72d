package com.torvifen.mc.sources.network

import android.app.Application
import backend.BackendServer
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.di.CoreProviderModule
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.api.model.LoginBody
import com.torvifen.mc.sources.network.mc.api.model.SignUpBody
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import io.reactivex.Observable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStackTest {

    private val settings = object : ISettingsSource {
        override val apiKey = "test-key"
        override val apiVersion = "4.20.0"
        override val isProd = false
        override val isMobileCommerce = true
        override val isMarketPlaceApp = false
        override val notificationIntentActivityClass: Class<*> = Application::class.java
        override val buyFromLicenseType = LicenseType.MOBILE_COMMERCE
        override val otherFeatureList = emptyList<OtherFeatureEnum>()
        override fun notificationChannelId() = "test"
        override fun privacyPolicy() = "privacy"
        override fun termsAndConditions() = "terms"
        override fun excludedPayments() = emptyList<McExternalOrdersPaymentType>()
    }

    private val server = BackendServer()
    private val baseUrl = server.start()
    private val application = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesSource(application)

    // The stack as the DI graph builds it: the modules' own provide methods, pointed at the stand-in
    private val module = CoreProviderModule()
    private val gson = module.provideGson()
    private val callAdapter = module.provideMcCallAdapterFactory(gson)
    private val converter = module.provideGsonConverterFactory(gson)
    private val stringConverter = com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory(gson)
    private val flipper = module.provideNetworkFlipperPlugin()
    private val refreshApi = CoreApiModule.provideRefreshTokenApi(
        module.provideRefreshTokenApiRetrofitBuilder(module.provideRefreshTokenOkHttpClient(flipper), callAdapter, converter, stringConverter, baseUrl)
    )
    private val retrofit = module.provideApiRetrofitBuilder(
        module.provideCassaNovaOkHttpClient(application, HttpClientInterceptor(preferences, SystemSource(application), refreshApi, settings), flipper),
        callAdapter, converter, stringConverter, baseUrl
    )
    private val authApi = CoreApiModule.provideAuthApi(retrofit)
    private val profileApi = CoreApiModule.provideMcProfileApi(retrofit)

    @After
    fun stop() = server.stop()

    private fun <T> Observable<McResult<T>>.error(): Throwable? = blockingFirst().fold({ it }, { null })

    @Test
    fun httpAndNetworkFailuresComeBackAsErrorResults() {
        val wrongPassword = authApi.login(LoginBody("mario.rossi@example.com", "wrong")).error()
        assertEquals(403, (wrongPassword as McException.Http).code)
        server.stop()
        assertTrue(authApi.login(LoginBody("mario.rossi@example.com", "secret1")).error() is McException.IOException)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedOnceThenTheSessionEnds() {
        val session = authApi.signUp(SignUpBody("new.customer@example.com", "secret9")).blockingFirst().fold({ throw it }, { it })
        preferences.accessToken = session.accessToken
        preferences.refreshToken = session.refreshToken

        server.sessions.expireAccessTokens()
        assertNull(profileApi.getProfile().error())
        assertNotEquals(session.accessToken, preferences.accessToken)

        // a refresh token works once: with the sessions gone, the 401 ends the login
        server.sessions.revoke(server.sessions.customerOf(preferences.accessToken!!)!!)
        assertEquals(401, (profileApi.getProfile().error() as McException.Http).code)
        assertNull(preferences.accessToken)
    }
}
