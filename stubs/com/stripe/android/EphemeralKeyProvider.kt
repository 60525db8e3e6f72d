// Stand-in for the Stripe Android SDK's EphemeralKeyProvider (com.stripe.android): what the app
// implements to fetch the customer's ephemeral key from its own backend.
package com.stripe.android

interface EphemeralKeyProvider {
    fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener)
}
