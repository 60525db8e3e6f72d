// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * How a prepaid order is paid. McOrderNetworkSource matches it in a when without else, so the set
 * is exactly these three.
 */
enum class PrepaymentType {
    TSPAY,
    CN_CREDIT,
    STRIPE
}
