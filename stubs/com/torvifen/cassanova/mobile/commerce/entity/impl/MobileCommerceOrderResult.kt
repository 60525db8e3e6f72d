// Stand-in for the backend's entity library, written from the app's calls.
package com.torvifen.cassanova.mobile.commerce.entity.impl

/**
 * The reply to creating an order. [id] is the new bill's id; the TsPay link and the Stripe client
 * secret are set only for those payment types.
 */
data class MobileCommerceOrderResult(
    val id: String? = null,
    val order: Order? = null,
    val tspayLinkToSaveUrl: String? = null,
    val stripeClientSecret: String? = null,
    val outputUrl: String? = null,
    val requiresAction: Boolean? = null,
    val errorMessage: String? = null,
    val responseCode: String? = null,
) {
    /** The same value as [tspayLinkToSaveUrl], under the name McOrderNetworkSource reads. */
    val tsPayLinkToSaveUrl: String?
        get() = tspayLinkToSaveUrl

    /** The same value as [stripeClientSecret], under the name McOrderNetworkSource reads. */
    val stripeSecret: String?
        get() = stripeClientSecret
}
