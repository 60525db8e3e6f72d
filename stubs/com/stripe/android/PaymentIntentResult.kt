// Stand-in for the Stripe Android SDK's PaymentIntentResult (com.stripe.android): the outcome of a
// payment confirmed with Stripe.confirmPayment (StripeIntentResult.Outcome).
package com.stripe.android

class PaymentIntentResult(val outcome: Int)
