package com.torvifen.mc.ui.stripe

import com.stripe.android.EphemeralKeyProvider
import com.stripe.android.EphemeralKeyUpdateListener
import com.torvifen.mc.common.rxjava2.AppScheduler
import io.reactivex.Observable
import okhttp3.ResponseBody
import unnamed.ActionConsumer

/**
 * Hands the payment SDK the customer's ephemeral key: [keyProvider] gives, for the SDK's API
 * version, the backend's raw answer (an Observable of its ResponseBody); a failure is reported to
 * the SDK (ActionConsumer).
 */
class StripeEphemeralKeyProvider(private val keyProvider: (String) -> Any) : EphemeralKeyProvider {

    /**
     * Only the first answer is read, and use closes the body even when reading it throws.
     * subscribeOn keeps that blocking read off the calling thread.
     */
    override fun createEphemeralKey(apiVersion: String, keyUpdateListener: EphemeralKeyUpdateListener) {
        // The cast checks only for Observable, so a provider giving any other type throws here.
        @Suppress("UNCHECKED_CAST")
        (keyProvider(apiVersion) as Observable<ResponseBody>)
            .take(1)
            .map { body -> body.use { it.string() } }
            .subscribeOn(AppScheduler.io)
            .subscribe({ json -> keyUpdateListener.onKeyUpdate(json) }, ActionConsumer(keyUpdateListener))
    }
}
