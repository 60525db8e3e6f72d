package com.torvifen.mc.sources.preferences

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Reusable
import javax.inject.Inject

/**
 * The values the app keeps across launches: the logged-in customer and the tokens of the session.
 * Other keys (such as the device id) are read and written through [sharedPreferences] directly.
 */
@Reusable
class PreferencesSource @Inject constructor(application: Application) {

    /**
     * Shared so other keys live in the same file; clearLoginPrefs removes only the four login
     * keys.
     */
    val sharedPreferences: SharedPreferences =
        application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Null while logged out; the interceptor then sends calls without Authorization.
     */
    var accessToken: String?
        get() = sharedPreferences.getString(ACCESS_TOKEN, null)
        set(value) = put(ACCESS_TOKEN, value)

    var refreshToken: String?
        get() = sharedPreferences.getString(REFRESH_TOKEN, null)
        set(value) = put(REFRESH_TOKEN, value)

    var username: String?
        get() = sharedPreferences.getString(USERNAME, null)
        set(value) = put(USERNAME, value)

    var customerId: String?
        get() = sharedPreferences.getString(CUSTOMER_ID, null)
        set(value) = put(CUSTOMER_ID, value)

    /**
     * Forgets the session and the customer it belonged to; the device id stays.
     */
    fun clearLoginPrefs() {
        // One edit for all four keys, so no reader sees one token without its pair.
        sharedPreferences.edit()
            .remove(ACCESS_TOKEN)
            .remove(REFRESH_TOKEN)
            .remove(USERNAME)
            .remove(CUSTOMER_ID)
            .commit()
    }

    // commit(): tokens renewed on OkHttp's thread are on disk before the call they were renewed for goes on
    private fun put(key: String, value: String?) {
        sharedPreferences.edit().putString(key, value).commit()
    }

    /**
     * These names are the keys on disk; renaming one loses the saved value on existing installs.
     */
    private companion object {
        const val PREFERENCES_NAME = "mc_preferences"
        const val ACCESS_TOKEN = "ACCESS_TOKEN"
        const val REFRESH_TOKEN = "REFRESH_TOKEN"
        const val USERNAME = "USERNAME"
        const val CUSTOMER_ID = "CUSTOMER_ID"
    }
}
