/*
 * Carries the three arguments of the TsPay payment screen through a Bundle. toBundle writes each
 * one under its own property name and fromBundle reads the same keys back, so the two must change
 * together. fromBundle throws IllegalArgumentException for any absent key, and for orderId or
 * tsPayUrl when it is present but null.
 */
package com.torvifen.mc.ui.createOrder.tsPay

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the TsPay payment of the order just created
 * (Screen.McScreen.CreateOrderScreen.TsPay, "actionCreateOrderToTsPay"): its sales point, the order
 * and the TsPay link.
 */
data class CreateOrderTsPayFragmentArgs(
    val salesPointId: Long,
    val orderId: String,
    val tsPayUrl: String
) : NavArgs {
    /**
     * Keys written here must match the ones fromBundle reads.
     */
    fun toBundle(): Bundle {
        // The id is stored as a primitive long, so it is never null; the two strings are stored as
        // given.
        val result = Bundle()
        result.putLong("salesPointId", this.salesPointId)
        result.putString("orderId", this.orderId)
        result.putString("tsPayUrl", this.tsPayUrl)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CreateOrderTsPayFragmentArgs {
            // Points the bundle at this class's class loader before any value is read from it.
            bundle.setClassLoader(CreateOrderTsPayFragmentArgs::class.java.classLoader)
            val salesPointId: Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // could not be told apart from a real id of 0.
            if (bundle.containsKey("salesPointId")) {
                salesPointId = bundle.getLong("salesPointId")
            } else {
                throw IllegalArgumentException("Required argument \"salesPointId\" is missing and does not have an android:defaultValue")
            }

            val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                // getString returns null both for a stored null and for a value of another type
                // under this key, so either case is refused here.
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val tsPayUrl: String?
            if (bundle.containsKey("tsPayUrl")) {
                tsPayUrl = bundle.getString("tsPayUrl")
                if (tsPayUrl == null) {
                    throw IllegalArgumentException("Argument \"tsPayUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tsPayUrl\" is missing and does not have an android:defaultValue")
            }
            // Reached only once all three keys are present and both strings are non-null.
            return CreateOrderTsPayFragmentArgs(salesPointId, orderId, tsPayUrl)
        }
    }
}
