// Stand-in for the Stripe Android SDK (com.stripe.android), whose payment service can't be reached
// here: the SDK's calls the app makes, answering without any network. This file is the stand-in's
// own state, not an SDK class: the customer's one saved card, and the test hook that decides how the
// next payment ends. A payment never completes (the card is declined) unless a test sets
// [nextPaymentSucceeds] itself.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.stripe.android.model.PaymentMethod

object StripeStandIn {

    /**
     * Set by a test's own call only: the next confirmed payment succeeds (then it goes back to
     * false). Left false, every payment is declined and the order stays unpaid.
     */
    @JvmStatic
    @Volatile
    var nextPaymentSucceeds: Boolean = false

    /** The card the payment method picker offers: the customer's only saved card. */
    @JvmStatic
    val savedCard: PaymentMethod = PaymentMethod(
        id = "pm_stand_in_card",
        card = PaymentMethod.Card(brand = "card", last4 = "0000")
    )

    /** Takes the outcome of the next payment: success once if a test asked for it, else declined. */
    internal fun takeNextOutcome(): Int = synchronized(this) {
        if (nextPaymentSucceeds) {
            nextPaymentSucceeds = false
            StripeIntentResult.Outcome.SUCCEEDED
        } else {
            StripeIntentResult.Outcome.FAILED
        }
    }

    /** Runs [block] on the main thread, after the current work, as the SDK's callbacks arrive. */
    internal fun post(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Answers [fragment] as the SDK's activities do, through onActivityResult. */
    @Suppress("DEPRECATION")
    internal fun deliverResult(fragment: Fragment, requestCode: Int, data: Intent) = post {
        if (fragment.isAdded) fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
    }
}
