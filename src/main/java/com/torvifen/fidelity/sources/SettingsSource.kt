/*
 * Supplies fixed build settings to the shared library through ISettingsSource: the API key and
 * version, the production and commerce flags, the activity class for notifications, the license
 * type for purchases, the enabled extra features and the legal page addresses. Each value is a
 * constant set here, so changing any behavior means editing this class.
 */
package com.torvifen.fidelity.sources

import com.torvifen.fidelity.ui.main.MainActivity
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.sources.settings.ISettingsSource

class SettingsSource : ISettingsSource {

    override val apiKey: String = "YOUR_API_KEY"
    override val apiVersion = "4.20.0"
    override val isProd: Boolean = true
    override val isMobileCommerce: Boolean = true
    override val isMarketPlaceApp: Boolean = false
    override val notificationIntentActivityClass: Class<*> = MainActivity::class.java
    override val buyFromLicenseType = LicenseType.MOBILE_COMMERCE

    override val otherFeatureList = listOf(
            OtherFeatureEnum.LOGIN,
            OtherFeatureEnum.LOGOUT,
            OtherFeatureEnum.SALES_POINTS,
            OtherFeatureEnum.NEWS,
            OtherFeatureEnum.CONTENT,
            OtherFeatureEnum.GALLERY,
            OtherFeatureEnum.MY_ID,
            OtherFeatureEnum.PROFILE,
            OtherFeatureEnum.CREDIT,
            OtherFeatureEnum.POINTS_PROGRAMS,
            OtherFeatureEnum.TERMS_AND_CONDITIONS,
            OtherFeatureEnum.PRIVACY_POLICY,
            OtherFeatureEnum.DELETE_ACCOUNT
    )

    /**
     * Android identifies a notification channel by this id, so changing the string makes
     * notifications post to a different channel.
     */
    override fun notificationChannelId() = "com.torvifen.fidelity.foodandbeverage.notifications"

    override fun privacyPolicy() = "https://www.vendor.example/privacy-policy-app-self-order-ecommerce/"

    override fun termsAndConditions() = "https://www.vendor.example/termini-condizioni-uso-foodandbeverage"

    /**
     * An empty list, so no external order payment type is excluded.
     */
    override fun excludedPayments(): List<McExternalOrdersPaymentType> = listOf()
}
