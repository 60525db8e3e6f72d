// Stand-in for the Stripe Android SDK's CustomerSession (com.stripe.android): the customer's session,
// which asks the app's EphemeralKeyProvider for a key (so the app's backend call really runs) and
// keeps the payment method chosen; it reaches no payment service.
package com.stripe.android

import android.content.Context
import com.stripe.android.model.PaymentMethod

class CustomerSession private constructor(private val keyProvider: EphemeralKeyProvider) {

    /** The payment method the customer chose last (the picker's stand-in card), if any. */
    @Volatile
    internal var selectedPaymentMethod: PaymentMethod? = null

    /** Asks the app for an ephemeral key; [onKey] gets its raw answer, [onFailure] the failure. */
    internal fun retrieveEphemeralKey(onKey: (String) -> Unit, onFailure: (Int, String) -> Unit) {
        keyProvider.createEphemeralKey(API_VERSION, object : EphemeralKeyUpdateListener {
            override fun onKeyUpdate(stripeResponseJson: String) = StripeStandIn.post {
                // The key only has to contain "secret"; unlike the SDK, its JSON isn't parsed.
                if (stripeResponseJson.contains("\"secret\"")) onKey(stripeResponseJson)
                else onFailure(0, "Invalid ephemeral key")
            }

            override fun onKeyUpdateFailure(responseCode: Int, message: String) = StripeStandIn.post {
                onFailure(responseCode, message)
            }
        })
    }

    companion object {
        /** The API version the ephemeral key is asked for. */
        const val API_VERSION = "2020-03-02"

        @Volatile
        private var instance: CustomerSession? = null

        @JvmStatic
        fun initCustomerSession(context: Context, ephemeralKeyProvider: EphemeralKeyProvider, shouldPrefetchEphemeralKey: Boolean) {
            instance = CustomerSession(ephemeralKeyProvider).also { session ->
                if (shouldPrefetchEphemeralKey) session.retrieveEphemeralKey({}, { _, _ -> })
            }
        }

        @JvmStatic
        fun getInstance(): CustomerSession =
            instance ?: throw IllegalStateException("CustomerSession was not initialized")
    }
}
