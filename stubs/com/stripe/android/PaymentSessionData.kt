// Stand-in for the Stripe Android SDK's PaymentSessionData (com.stripe.android): what a
// PaymentSession knows, here the payment method chosen.
package com.stripe.android

import com.stripe.android.model.PaymentMethod

data class PaymentSessionData(val paymentMethod: PaymentMethod?) {
    /**
     * Ignores shipping, which the SDK also requires when configured.
     */
    val isPaymentReadyToCharge: Boolean get() = paymentMethod != null
}
