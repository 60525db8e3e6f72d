// Stand-in for the Stripe Android SDK's PaymentConfiguration (com.stripe.android): keeps the
// publishable key the app sets; nothing is sent anywhere.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {

    companion object {
        @Volatile
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            // Unlike the SDK, a secret key (sk_) is accepted.
            require(publishableKey.isNotBlank()) { "Invalid publishable key" }
            instance = PaymentConfiguration(publishableKey)
        }

        @JvmStatic
        fun getInstance(context: Context): PaymentConfiguration =
            instance ?: throw IllegalStateException("PaymentConfiguration was not initialized")
    }
}
