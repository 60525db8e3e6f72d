// Stand-in for the Stripe Android SDK's EphemeralKeyUpdateListener (com.stripe.android): how an
// EphemeralKeyProvider hands the key (the backend's raw answer) or its failure back.
package com.stripe.android

interface EphemeralKeyUpdateListener {
    fun onKeyUpdate(stripeResponseJson: String)

    fun onKeyUpdateFailure(responseCode: Int, message: String)
}
