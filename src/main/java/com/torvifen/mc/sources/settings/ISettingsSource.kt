package com.torvifen.mc.sources.settings

import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum

/**
 * The settings each app built on the core fixes for itself: backend credentials, which kind of app
 * it is, the "other" menu and the links and channels it shows.
 */
interface ISettingsSource {

    /** Sent as the X-Api-Key header of every backend call. */
    val apiKey: String

    /** Sent as the X-Api-Version header of every backend call. */
    val apiVersion: String

    val isProd: Boolean

    val isMobileCommerce: Boolean

    val isMarketPlaceApp: Boolean

    /** The activity a tapped notification opens. */
    val notificationIntentActivityClass: Class<*>

    val buyFromLicenseType: LicenseType

    /** The entries of the "other" menu, in the order they are shown. */
    val otherFeatureList: List<OtherFeatureEnum>

    /**
     * The id of the notification channel the app posts its notifications on.
     */
    fun notificationChannelId(): String

    /**
     * The privacy policy link the app shows.
     */
    fun privacyPolicy(): String

    /**
     * The terms and conditions link the app shows.
     */
    fun termsAndConditions(): String

    /** Payment types the app never offers. */
    fun excludedPayments(): List<McExternalOrdersPaymentType>
}
