package com.torvifen.mc.model.mc

/**
 * An Android permission at each stage of a request, identified by its name (e.g.
 * "android.permission.ACCESS_FINE_LOCATION").
 */
sealed class Permission {
    /**
     * A permission to ask for; required tells whether a denial blocks the feature.
     */
    data class Requested(val name: String, val required: Boolean) : Permission()

    /**
     * Carries no required flag: a granted permission blocks nothing either way.
     */
    data class Granted(val name: String) : Permission()

    /**
     * permanentlyDenied means the system will not ask again, so only the app settings can grant
     * it; it is always false for a permission that is not required.
     */
    data class Denied(val name: String, val required: Boolean, val permanentlyDenied: Boolean) : Permission()
}
