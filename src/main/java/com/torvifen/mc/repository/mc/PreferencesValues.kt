package com.torvifen.mc.repository.mc

import com.torvifen.mc.sources.preferences.PreferencesSource

/*
 * Values the repositories keep in the preferences besides the session: the device's push
 * registration and the "try it" mode. clearLoginPrefs() leaves them: they belong to the device,
 * not to the customer.
 */

private const val DEVICE_TOKEN = "DEVICE_TOKEN"
/**
 * Kept next to the session keys but not cleared with them.
 */
private const val ID_APP_CUSTOMER_DEVICE = "ID_APP_CUSTOMER_DEVICE"
private const val TRY_IT = "TRY_IT"

/** The id the device receives push messages by, as the messaging service last gave it. */
var PreferencesSource.deviceToken: String?
    get() = sharedPreferences.getString(DEVICE_TOKEN, null)
    set(value) {
        // commit() writes synchronously, so a read straight after sees the new token.
        sharedPreferences.edit().putString(DEVICE_TOKEN, value).commit()
    }

/** The backend's id of this device, from its registration; null until the device is registered. */
var PreferencesSource.idAppCustomerDevice: Long?
    get() = if (sharedPreferences.contains(ID_APP_CUSTOMER_DEVICE)) sharedPreferences.getLong(ID_APP_CUSTOMER_DEVICE, 0) else null
    set(value) {
        // Null removes the key, because a stored Long can't be null. The getter tells "absent"
        // from 0 by contains().
        sharedPreferences.edit()
            .apply { if (value == null) remove(ID_APP_CUSTOMER_DEVICE) else putLong(ID_APP_CUSTOMER_DEVICE, value) }
            .commit()
    }

/** Whether the app is used without an account ("try it"), until the customer logs in. */
var PreferencesSource.isTryIt: Boolean
    get() = sharedPreferences.getBoolean(TRY_IT, false)
    set(value) {
        // Synchronous like the other setters, so isTryIt reads the new value at once.
        sharedPreferences.edit().putBoolean(TRY_IT, value).commit()
    }

/** Whether a session is stored: the customer is logged in. */
val PreferencesSource.isLogged: Boolean
    get() = accessToken != null
