// Stand-in for the Stripe Android SDK's ConfirmPaymentIntentParams (com.stripe.android.model): what
// confirms a payment intent: its client secret and the payment method paying it.
package com.stripe.android.model

class ConfirmPaymentIntentParams private constructor(val paymentMethodId: String, val clientSecret: String) {
    companion object {
        @JvmStatic
        fun createWithPaymentMethodId(paymentMethodId: String, clientSecret: String): ConfirmPaymentIntentParams =
            ConfirmPaymentIntentParams(paymentMethodId, clientSecret)
    }
}
