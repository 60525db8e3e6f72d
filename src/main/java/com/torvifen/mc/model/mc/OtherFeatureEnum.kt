package com.torvifen.mc.model.mc

/**
 * Entries an app can enable in its "other" menu, listed by the settings source.
 */
enum class OtherFeatureEnum {
    LOGIN,
    LOGOUT,
    SALES_POINTS,
    NEWS,
    CONTENT,
    GALLERY,
    MY_ID,
    PROFILE,
    CREDIT,
    POINTS_PROGRAMS,
    /**
     * TERMS_AND_CONDITIONS and PRIVACY_POLICY have no OtherFeature counterpart.
     */
    TERMS_AND_CONDITIONS,
    PRIVACY_POLICY,
    DELETE_ACCOUNT
}
