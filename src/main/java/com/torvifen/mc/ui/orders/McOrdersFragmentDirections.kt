package com.torvifen.mc.ui.orders

import android.os.Bundle
import androidx.navigation.NavDirections
import com.torvifen.mc.core.R

/**
 * The actions of the order list's destination. Never instantiated; reach the actions through the
 * companion object.
 */
class McOrdersFragmentDirections private constructor() {
    /**
     * Data class, so two directions with the same orderId are equal.
     */
    data class ActionOrdersToOrderDetails(
        val orderId: String
    ) : NavDirections {
        /**
         * The action id has to exist in the navigation graph for the order list's destination.
         */
        override fun getActionId(): Int = R.id.actionOrdersToOrderDetails

        /**
         * A fresh Bundle on each call, holding only the order id.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            // The key "orderId" must match the argument name McOrderDetailsFragmentArgs reads.
            result.putString("orderId", this.orderId)
            return result
        }
    }

    /**
     * The way to build the action, since the outer class has a private constructor.
     */
    companion object {
        fun actionOrdersToOrderDetails(orderId: String): NavDirections = ActionOrdersToOrderDetails(orderId)
    }
}
