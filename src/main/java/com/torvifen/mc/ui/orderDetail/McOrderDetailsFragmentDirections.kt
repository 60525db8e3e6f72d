package com.torvifen.mc.ui.orderDetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * The actions of the order detail's destination. Never instantiated; reach the actions through
 * the companion object.
 */
class McOrderDetailsFragmentDirections private constructor() {
    /**
     * Pays the order through Stripe; the keys are the argument names CreateOrderStripeFragmentArgs
     * reads.
     */
    data class ActionOrderDetailsToStripe(
        val salesPointId: Long,
        val orderId: String,
        val stripePublishableKey: String,
        val total: BigDecimal,
        val secret: String
    ) : NavDirections {
        /**
         * Must match the navigation graph's action toward the Stripe screen.
         */
        override fun getActionId(): Int = R.id.actionOrderDetailsToOrderStripe

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putLong("salesPointId", this.salesPointId)
            result.putString("orderId", this.orderId)
            result.putString("stripePublishableKey", this.stripePublishableKey)
            // BigDecimal is Serializable, so the Parcelable branch is never taken.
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
    }

    companion object {
        /**
         * Builds the action with every value as given; nothing is checked here.
         */
        fun actionOrderDetailsToStripe(
            salesPointId: Long,
            orderId: String,
            stripePublishableKey: String,
            total: BigDecimal,
            secret: String
        ): NavDirections = ActionOrderDetailsToStripe(salesPointId, orderId, stripePublishableKey, total, secret)
    }
}
