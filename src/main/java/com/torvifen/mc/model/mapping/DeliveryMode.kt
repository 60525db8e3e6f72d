package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.mc.model.mc.McDeliveryMode

/**
 * The delivery mode as the backend names it, for an order the app sends. The when has no else, so
 * a new McDeliveryMode constant stops compilation until it is mapped here.
 */
fun McDeliveryMode.toModelDeliveryMode(): DeliveryMode = when (this) {
    // Constants are paired by name, so the order of either enum does not affect the mapping.
    McDeliveryMode.TABLE -> DeliveryMode.TABLE
    McDeliveryMode.OTHER_DESTINATION -> DeliveryMode.OTHER_DESTINATION
    McDeliveryMode.HOME_DELIVERY -> DeliveryMode.HOME_DELIVERY
    McDeliveryMode.TAKE_AWAY -> DeliveryMode.TAKE_AWAY
}
