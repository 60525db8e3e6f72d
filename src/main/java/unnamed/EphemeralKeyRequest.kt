/*
 * Requests an ephemeral key for the fragment's sales point and the given API version through its
 * view model, returning that call's result.
 */
package unnamed

import com.torvifen.mc.ui.stripe.StripeFragment

class EphemeralKeyRequest(val fragment: StripeFragment) : Function1<String, Any> {

    override fun invoke(stripeApiVersion: String): Any {
        return fragment.viewModel.getStripeEphemeralKey(fragment.salesPointId, stripeApiVersion)
    }

}
