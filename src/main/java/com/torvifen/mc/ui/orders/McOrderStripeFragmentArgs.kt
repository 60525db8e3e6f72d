package com.torvifen.mc.ui.orders

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable
import java.math.BigDecimal

/**
 * The arguments of the Stripe payment of an order from the order detail
 * (McOrderDetailsFragmentDirections.actionOrderDetailsToStripe).
 */
data class McOrderStripeFragmentArgs(
    val salesPointId: Long,
    val orderId: String,
    val stripePublishableKey: String,
    val total: BigDecimal,
    val secret: String
) : NavArgs {
    /**
     * Keys written here must match the ones fromBundle reads; renaming one side breaks the round
     * trip.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("salesPointId", this.salesPointId)
        result.putString("orderId", this.orderId)
        result.putString("stripePublishableKey", this.stripePublishableKey)
        // BigDecimal is Serializable, so in practice total is stored with putSerializable; the
        // Parcelable branch is never taken.
        if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putParcelable("total", this.total as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
            result.putSerializable("total", this.total as Serializable)
        } else {
            throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("secret", this.secret)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): McOrderStripeFragmentArgs {
            // Setting this class loader lets the bundle resolve the classes it deserializes, such
            // as the BigDecimal total.
            bundle.setClassLoader(McOrderStripeFragmentArgs::class.java.classLoader)
            // Every argument is required: a missing key or a null string throws
            // IllegalArgumentException instead of falling back to a default.
            val salesPointId: Long
            if (bundle.containsKey("salesPointId")) {
                salesPointId = bundle.getLong("salesPointId")
            } else {
                throw IllegalArgumentException("Required argument \"salesPointId\" is missing and does not have an android:defaultValue")
            }

            val orderId: String?
            if (bundle.containsKey("orderId")) {
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }

            val stripePublishableKey: String?
            if (bundle.containsKey("stripePublishableKey")) {
                stripePublishableKey = bundle.getString("stripePublishableKey")
                if (stripePublishableKey == null) {
                    throw IllegalArgumentException("Argument \"stripePublishableKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"stripePublishableKey\" is missing and does not have an android:defaultValue")
            }

            // The total is checked for presence before the type check, so a missing key reports
            // the missing argument first.
            if (!bundle.containsKey("total")) {
                throw IllegalArgumentException("Required argument \"total\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) && !Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            } else {
                // A stored value that is not a BigDecimal fails this cast with ClassCastException,
                // not IllegalArgumentException.
                val total = bundle["total"] as BigDecimal? ?: throw IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.")
                val secret: String?
                if (bundle.containsKey("secret")) {
                    secret = bundle.getString("secret")
                    if (secret == null) {
                        throw IllegalArgumentException("Argument \"secret\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"secret\" is missing and does not have an android:defaultValue")
                }

                return McOrderStripeFragmentArgs(salesPointId, orderId, stripePublishableKey, total, secret)
            }
        }
    }
}
