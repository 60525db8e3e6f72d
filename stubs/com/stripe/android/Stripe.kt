// Stand-in for the Stripe Android SDK's Stripe client (com.stripe.android): confirming a payment.
// No payment service is reached: the payment is declined (Outcome.FAILED), so the order stays
// unpaid, unless a test set StripeStandIn.nextPaymentSucceeds. The answer reaches the fragment
// through its onActivityResult, as the SDK's confirmation does, and is read with onPaymentResult.
package com.stripe.android

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.stripe.android.model.ConfirmPaymentIntentParams

class Stripe(context: Context, publishableKey: String) {

    init {
        // Secret keys (sk_) pass here, unlike the SDK.
        require(publishableKey.isNotBlank()) { "Invalid publishable key" }
    }

    fun confirmPayment(fragment: Fragment, confirmPaymentIntentParams: ConfirmPaymentIntentParams) {
        val outcome = if (confirmPaymentIntentParams.clientSecret.isBlank()) {
            StripeIntentResult.Outcome.FAILED
        } else {
            StripeStandIn.takeNextOutcome()
        }
        StripeStandIn.deliverResult(fragment, PAYMENT_REQUEST_CODE, Intent().putExtra(EXTRA_OUTCOME, outcome))
    }

    /** Reads a payment's answer; false for a result that isn't a payment's. */
    fun onPaymentResult(requestCode: Int, data: Intent?, callback: ApiResultCallback<PaymentIntentResult>): Boolean {
        if (requestCode != PAYMENT_REQUEST_CODE || data == null) return false
        callback.onSuccess(PaymentIntentResult(data.getIntExtra(EXTRA_OUTCOME, StripeIntentResult.Outcome.UNKNOWN)))
        return true
    }

    companion object {
        const val PAYMENT_REQUEST_CODE = 50000
        private const val EXTRA_OUTCOME = "com.stripe.android.outcome"
    }
}
