// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * How an order reaches the customer. The app converts it by name to McDeliveryMode and
 * names no constant itself, so the constants are to match McDeliveryMode one for one.
 */
enum class DeliveryMode
