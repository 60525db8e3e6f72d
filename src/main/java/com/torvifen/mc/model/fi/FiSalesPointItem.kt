package com.torvifen.mc.model.fi

/**
 * A sales point as the sales points list shows it: the customer's choices on it and its distance
 * from the device. canBuyFrom tells whether it may be chosen to buy from; distanceMeters is null
 * while the device's location or the sales point's coordinates are unknown.
 */
data class FiSalesPointItem(
    val salesPoint: FiSalesPoint,
    val canBuyFrom: Boolean,
    val buyFrom: Boolean,
    val notifyFrom: Boolean,
    val distanceMeters: Float?
)
