package com.torvifen.mc.model.mapping

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.VariationType
import com.torvifen.mc.model.mc.McVariationType

/**
 * The variation type as the backend names it, for a bill row the app sends; exhaustive, like
 * toModelDeliveryMode.
 */
fun McVariationType.toModelVariationType(): VariationType = when (this) {
    // The single branch makes the when exhaustive; a second McVariationType needs its own.
    McVariationType.CUSTOMER -> VariationType.CUSTOMER
}
