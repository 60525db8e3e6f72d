// Stand-in for the Stripe Android SDK's PaymentMethod (com.stripe.android.model): a saved payment
// method, with what the app shows of its card.
package com.stripe.android.model

data class PaymentMethod(val id: String?, val card: Card?) {
    data class Card(val brand: String?, val last4: String?)
}
