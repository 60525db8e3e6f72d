// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * State of an order's prepayment; converted by name to McPrepaymentStatus. WAITING until the
 * payment is confirmed, then PAYED.
 */
enum class PrepaymentStatus {
    WAITING,
    PAYED
}
