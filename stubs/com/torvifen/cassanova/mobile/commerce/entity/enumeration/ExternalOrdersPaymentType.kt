// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.enumeration

/**
 * How an order is paid; toMcPaymentType maps every constant, so the set is exactly these four.
 */
enum class ExternalOrdersPaymentType {
    CN_CREDIT,
    TSPAY,
    CASH_ON_DELIVERY,
    STRIPE
}
