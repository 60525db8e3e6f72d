package com.torvifen.mc.ui.createOrder.viewState

import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.singleton.getString

/**
 * A delivery mode the sales point offers, as a row of the delivery type dialog; [selected] marks
 * the order's current one.
 */
data class DeliveryType(val type: McDeliveryMode, val selected: Boolean) {

    val displayType: String get() = type.displayName()
}

/** The label of a delivery mode in the order form. */
fun McDeliveryMode.displayName(): String = getString(
    when (this) {
        McDeliveryMode.TABLE -> R.string.order_delivery_table
        McDeliveryMode.OTHER_DESTINATION -> R.string.order_delivery_other_destination
        McDeliveryMode.HOME_DELIVERY -> R.string.order_delivery_home
        McDeliveryMode.TAKE_AWAY -> R.string.order_delivery_take_away
    }
)
