// Stand-in for the Stripe Android SDK's PaymentMethodsActivityStarter (com.stripe.android.view): the
// payment method picker. It has no screen here: it answers at once, through the fragment's
// onActivityResult, with the customer's one saved card (StripeStandIn.savedCard), as if picked.
package com.stripe.android.view

import android.content.Intent
import androidx.fragment.app.Fragment
import com.stripe.android.StripeStandIn

class PaymentMethodsActivityStarter(private val fragment: Fragment) {

    /**
     * Ignores args; the Stripe starter launches the picker screen with them.
     */
    fun startForResult(args: Args) {
        StripeStandIn.deliverResult(
            fragment,
            REQUEST_CODE,
            Intent().putExtra(EXTRA_PAYMENT_METHOD_ID, StripeStandIn.savedCard.id)
        )
    }

    class Args private constructor(val shouldShowGooglePay: Boolean) {
        class Builder {
            private var shouldShowGooglePay = false

            fun setShouldShowGooglePay(shouldShowGooglePay: Boolean) = apply { this.shouldShowGooglePay = shouldShowGooglePay }

            fun build() = Args(shouldShowGooglePay)
        }
    }

    companion object {
        const val REQUEST_CODE = 6000
        const val EXTRA_PAYMENT_METHOD_ID = "com.stripe.android.view.payment_method_id"
    }
}
