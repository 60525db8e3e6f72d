/*
 * Builds the app's HTTP stack against a BackendServer started at construction, using the DI
 * modules' provide methods and the base url the server returns. Gson, the call adapter and the
 * converters are made once and shared by the refresh token Retrofit and the API Retrofit. The API
 * client's interceptor is given the preferences, the refresh API and the settings, which default
 * to testSettings for a mobile commerce app. logIn stores the tokens from a login call in those
 * same preferences.
 */
package com.torvifen.mc.sources.network

import android.app.Application
import backend.BackendServer
import com.torvifen.mc.di.CoreApiModule
import com.torvifen.mc.di.CoreProviderModule
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.sources.network.mc.api.model.LoginBody
import com.torvifen.mc.sources.network.mc.converter.GsonStringConverterFactory
import com.torvifen.mc.sources.network.mc.interceptor.HttpClientInterceptor
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import com.torvifen.mc.sources.system.SystemSource
import org.robolectric.RuntimeEnvironment

/** The settings of a mobile commerce app. */
internal val testSettings = object : ISettingsSource {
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

/**
 * A started stand-in backend and the HTTP stack as the DI graph builds it: the modules' own
 * provide methods, pointed at the stand-in. Stop [server] after the test.
 */
internal class BackendStack(settings: ISettingsSource = testSettings) {
    val server = BackendServer()
    /**
     * start returns the base url. Property initializers run in order, so the server is started
     * before the Retrofit builders below use that url.
     */
    private val baseUrl = server.start()
    private val application = RuntimeEnvironment.getApplication()
    /**
     * This single PreferencesSource is given to the interceptor and exposed, so tests and logIn
     * write to the same preferences.
     */
    val preferences = PreferencesSource(application)

    private val module = CoreProviderModule()
    private val gson = module.provideGson()
    private val callAdapter = module.provideMcCallAdapterFactory(gson)
    private val converter = module.provideGsonConverterFactory(gson)
    private val stringConverter = GsonStringConverterFactory(gson)
    private val flipper = module.provideNetworkFlipperPlugin()
    /**
     * The refresh token API gets its own OkHttp client and Retrofit, and it is built first because
     * the API client's interceptor takes it.
     */
    private val refreshApi = CoreApiModule.provideRefreshTokenApi(
        module.provideRefreshTokenApiRetrofitBuilder(module.provideRefreshTokenOkHttpClient(flipper), callAdapter, converter, stringConverter, baseUrl)
    )
    /**
     * Exposed so the CoreApiModule providers can build each API on it.
     */
    val retrofit = module.provideApiRetrofitBuilder(
        module.provideCassaNovaOkHttpClient(application, HttpClientInterceptor(preferences, SystemSource(application), refreshApi, settings), flipper),
        callAdapter, converter, stringConverter, baseUrl
    )

    /** Logs in as the app keeps a session: the tokens in the preferences. */
    fun logIn(email: String, password: String) {
        // The login goes through the same Retrofit and interceptor as other calls, and an error
        // result is rethrown.
        val session = CoreApiModule.provideAuthApi(retrofit).login(LoginBody(email, password)).blockingFirst().fold({ throw it }, { it })
        preferences.accessToken = session.accessToken
        preferences.refreshToken = session.refreshToken
    }
}
