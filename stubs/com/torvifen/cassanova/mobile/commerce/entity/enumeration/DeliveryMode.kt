// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * How an order reaches the customer. The app converts it by name to and from McDeliveryMode, so
 * the constants match McDeliveryMode one for one.
 */
enum class DeliveryMode {
    TABLE,
    OTHER_DESTINATION,
    HOME_DELIVERY,
    TAKE_AWAY
}
