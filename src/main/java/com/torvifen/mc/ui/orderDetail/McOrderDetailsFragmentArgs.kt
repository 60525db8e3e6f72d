package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The order detail's argument: the id of the order shown.
 */
data class McOrderDetailsFragmentArgs(
    val orderId: String
) : NavArgs {
    /**
     * Writes the same key fromBundle reads; renaming one breaks the other.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): McOrderDetailsFragmentArgs {
            // Set before reading so values of app classes in the bundle can be unpacked.
            bundle.setClassLoader(McOrderDetailsFragmentArgs::class.java.classLoader)
            // Required: a missing key or a null string throws instead of falling back to a default.
            val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return McOrderDetailsFragmentArgs(orderId)
        }
    }
}
