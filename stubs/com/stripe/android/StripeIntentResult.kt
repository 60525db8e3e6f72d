// Stand-in for the Stripe Android SDK's StripeIntentResult (com.stripe.android): how a confirmed
// payment ended.
package com.stripe.android

object StripeIntentResult {
    object Outcome {
        const val UNKNOWN = 0
        const val SUCCEEDED = 1
        const val FAILED = 2
        const val CANCELED = 3
        const val TIMEDOUT = 4
    }
}
