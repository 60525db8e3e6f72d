// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * What a bill row's percentage variation comes from; the app builds it from its own
 * McVariationType, whose one named constant is CUSTOMER.
 */
enum class VariationType {
    CUSTOMER
}
