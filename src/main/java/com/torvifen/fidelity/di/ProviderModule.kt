package com.torvifen.fidelity.di

import com.torvifen.fidelity.navigator.FiNavigator
import com.torvifen.fidelity.sources.SettingsSource
import com.torvifen.mc.navigator.INavigator
import com.torvifen.mc.repository.fi.FiCommonRepository
import com.torvifen.mc.repository.fi.FiNotificationRepository
import com.torvifen.mc.repository.mc.McCommonRepository
import com.torvifen.mc.repository.mc.McNotificationRepository
import com.torvifen.mc.sources.network.fi.FiOrderNetworkSource
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Module
import dagger.Provides
import dagger.Reusable

/** The system property holding the backend's base URL. */
private const val BASE_URL_PROPERTY = "fidelity.baseUrl"

/**
 * What this app chooses for the core: its settings, its navigator, the backend's address, and the
 * fidelity implementations behind the core's common repository, notification repository and order
 * source.
 */
@Module
class ProviderModule {

    @Provides
    @Reusable
    fun provideSettingsSource(): ISettingsSource = SettingsSource()

    /**
     * The backend's base URL, from the system property [BASE_URL_PROPERTY] (the app's start and the
     * tests point it at the stand-in backend); the app has no other address to fall back on.
     */
    @Provides
    fun provideBaserUrl(): String {
        // Null when the property is unset.
        val baseUrl = System.getProperty(BASE_URL_PROPERTY)
        check(!baseUrl.isNullOrBlank()) {
            "No backend address: set the system property $BASE_URL_PROPERTY to the backend's base URL (e.g. http://127.0.0.1:8080/)"
        }
        // After the check, Kotlin smart-casts baseUrl to a non-null String.
        return baseUrl
    }

    @Provides
    @Reusable
    fun provideNavigator2(): INavigator = FiNavigator

    /**
     * Each of these bindings returns its argument as the core type; being unscoped, instance
     * sharing follows the Fi type's own scope.
     */
    @Provides
    fun provideOrderSource(fiOrderNetworkSource: FiOrderNetworkSource): McOrderNetworkSource = fiOrderNetworkSource

    @Provides
    fun provideCommonRepository(fiCommonRepository: FiCommonRepository): McCommonRepository = fiCommonRepository

    @Provides
    fun provideNotificationRepository(fiNotificationRepository: FiNotificationRepository): McNotificationRepository =
        fiNotificationRepository
}
