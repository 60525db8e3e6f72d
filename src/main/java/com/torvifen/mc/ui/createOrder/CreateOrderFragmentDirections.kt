/*
 * Builds the NavDirections for each navigation action that leaves the create-order screen. Actions
 * without arguments use ActionOnlyNavDirections and carry only the resource id. Actions with
 * arguments use private classes that store the values and put them into a Bundle under fixed keys
 * when getArguments is called. Those classes compare and hash on every field, so two directions
 * with equal arguments are equal. Because the constructors are private, callers reach all of them
 * through the companion functions.
 */
package com.torvifen.mc.ui.createOrder

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R
import java.io.Serializable
import java.math.BigDecimal

class CreateOrderFragmentDirections private constructor() {
    companion object {
        fun actionCreateOrderToDeliveryType(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToDeliveryType)

        fun actionCreateOrderToDeliveryTime(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToDeliveryTime)

        /**
         * The flag reaches the delivery-day destination as its selectingDeliveryTime argument.
         */
        fun actionCreateOrderToDeliveryDay(selectingDeliveryTime: Boolean): NavDirections = ActionCreateOrderToDeliveryDay(selectingDeliveryTime)

        fun actionCreateOrderToOtherDestination(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToOtherDestination)

        fun actionCreateOrderToPaymentType(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToPaymentType)

        /**
         * The values are only stored here. The Bundle is built later, each time getArguments runs.
         */
        fun actionCreateOrderToTsPay(
            salesPointId: Long,
            orderId: String,
            tsPayUrl: String
        ): NavDirections = ActionCreateOrderToTsPay(salesPointId, orderId, tsPayUrl)

        /**
         * All five values, total and secret included, reach the destination as Bundle arguments.
         */
        fun actionCreateOrderToStripe(
            salesPointId: Long,
            orderId: String,
            stripePublishableKey: String,
            total: BigDecimal,
            secret: String
        ): NavDirections = ActionCreateOrderToStripe(salesPointId, orderId, stripePublishableKey, total,
                secret)

        fun actionCreateOrderToTable(): NavDirections = ActionOnlyNavDirections(R.id.actionCreateOrderToTable)
    }

    private class ActionCreateOrderToDeliveryDay(
        private val selectingDeliveryTime: Boolean
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCreateOrderToDeliveryDay

        /**
         * The destination reads each argument by its key string, so a key spelled differently on
         * either side finds nothing.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putBoolean("selectingDeliveryTime", this.selectingDeliveryTime)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // This check needs the exact same class, not just a subtype, so no other NavDirections
            // type counts as equal, even one with the same action id.
            if (other?.javaClass != javaClass) return false

            other as ActionCreateOrderToDeliveryDay

            if (selectingDeliveryTime != other.selectingDeliveryTime) return false

            return true
        }

        override fun hashCode(): Int {
            // The hash is 1 for true and 0 for false, which matches equals comparing only this
            // flag.
            val result = if (selectingDeliveryTime) 1 else 0
            return result
        }

        override fun toString(): String =
                "ActionCreateOrderToDeliveryDay(selectingDeliveryTime=${
                    selectingDeliveryTime})"
    }

    private class ActionCreateOrderToTsPay(
        private val salesPointId: Long,
        private val orderId: String,
        private val tsPayUrl: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCreateOrderToTsPay

        /**
         * Each call builds a new Bundle, so changing a returned Bundle does not change later
         * results.
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("salesPointId", this.salesPointId)
                result.putString("orderId", this.orderId)
                result.putString("tsPayUrl", this.tsPayUrl)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionCreateOrderToTsPay

            if (salesPointId != other.salesPointId) return false
            if (orderId != other.orderId) return false
            if (tsPayUrl != other.tsPayUrl) return false

            return true
        }

        override fun hashCode(): Int {
            // The field hashes are folded with the multiplier 31. For example, hashes a, b and c
            // give 31*(31*a+b)+c, and any Int overflow wraps around silently.
            var result = salesPointId.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + tsPayUrl.hashCode()
            return result
        }

        override fun toString(): String = "ActionCreateOrderToTsPay(salesPointId=${salesPointId}, orderId=${orderId}, tsPayUrl=${tsPayUrl})"
    }

    private class ActionCreateOrderToStripe(
        private val salesPointId: Long,
        private val orderId: String,
        private val stripePublishableKey: String,
        private val total: BigDecimal,
        private val secret: String
    ) : NavDirections {
        override fun getActionId(): Int = R.id.actionCreateOrderToStripe

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putLong("salesPointId", this.salesPointId)
                result.putString("orderId", this.orderId)
                result.putString("stripePublishableKey", this.stripePublishableKey)
                // BigDecimal implements Serializable but not Parcelable, so the second branch runs
                // and total is stored with putSerializable. The throw is reached only if neither
                // type check passes.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("total", this.total as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("total", this.total as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("secret", this.secret)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false

            other as ActionCreateOrderToStripe

            if (salesPointId != other.salesPointId) return false
            if (orderId != other.orderId) return false
            if (stripePublishableKey != other.stripePublishableKey) return false
            // BigDecimal equality also compares scale, so totals of 1.0 and 1.00 give unequal
            // directions.
            if (total != other.total) return false
            if (secret != other.secret) return false

            return true
        }

        override fun hashCode(): Int {
            var result = salesPointId.hashCode()
            result = 31 * result + orderId.hashCode()
            result = 31 * result + stripePublishableKey.hashCode()
            // BigDecimal's hashCode also depends on scale, which keeps the hash consistent with
            // the scale-sensitive equals above.
            result = 31 * result + total.hashCode()
            result = 31 * result + secret.hashCode()
            return result
        }

        override fun toString(): String = "ActionCreateOrderToStripe(salesPointId=${salesPointId}, orderId=${orderId}, stripePublishableKey=${stripePublishableKey}, total=${total}, secret=${secret})"
    }
}
