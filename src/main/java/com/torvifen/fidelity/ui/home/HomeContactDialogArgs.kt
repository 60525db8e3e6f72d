/*
 * Carries the single required string argument for the contact dialog. toBundle stores it under the
 * key "reason" and fromBundle reads it back. fromBundle throws IllegalArgumentException when that
 * key is missing or holds null, so any instance it returns has a non-null reason.
 */
package com.torvifen.fidelity.ui.home

import android.os.Bundle
import androidx.navigation.NavArgs

data class HomeContactDialogArgs(val reason: String) : NavArgs {

    @Suppress("UNUSED_DESTRUCTURED_PARAMETER_ENTRY")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("reason", reason)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("UNUSED_DESTRUCTURED_PARAMETER_ENTRY")
        fun fromBundle(bundle: Bundle): HomeContactDialogArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = HomeContactDialogArgs::class.java.classLoader
            val __reason : String?
            if (bundle.containsKey("reason")) {
                __reason = bundle.getString("reason")
                if (__reason == null) {
                    throw IllegalArgumentException("Argument \"reason\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"reason\" is missing and does not have an android:defaultValue")
            }
            return HomeContactDialogArgs(
                    __reason
            )
        }
    }
}
