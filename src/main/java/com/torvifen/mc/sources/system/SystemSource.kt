package com.torvifen.mc.sources.system

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import dagger.Reusable
import javax.inject.Inject

/**
 * What the app asks of the device itself.
 */
@Reusable
class SystemSource @Inject constructor(private val application: Application) {

    /**
     * Whether the device has a connected network; true when the connectivity service can't tell.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(): Boolean {
        // A missing connectivity service counts as connected rather than offline.
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return true
        // No active network, or one that is still connecting, gives false.
        return connectivity.activeNetworkInfo?.isConnected == true
    }
}
