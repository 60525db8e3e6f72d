// Stand-in for the Stripe Android SDK's PaymentSession (com.stripe.android): the customer's payment
// method for a screen. init gets the customer's ephemeral key through the app (CustomerSession), then
// reports the payment method chosen; the picker (presentPaymentMethodSelection) has no screen here
// and answers at once with the customer's one saved card, through the fragment's onActivityResult
// as the SDK's picker activity does.
package com.stripe.android

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.stripe.android.view.PaymentMethodsActivityStarter

class PaymentSession(private val fragment: Fragment, private val config: PaymentSessionConfig) {

    interface PaymentSessionListener {
        fun onCommunicatingStateChanged(isCommunicating: Boolean)

        fun onError(errorCode: Int, errorMessage: String)

        fun onPaymentSessionDataChanged(data: PaymentSessionData)
    }

    private var listener: PaymentSessionListener? = null

    fun init(listener: PaymentSessionListener) {
        this.listener = listener
        val session = CustomerSession.getInstance()
        listener.onCommunicatingStateChanged(true)
        session.retrieveEphemeralKey(
            onKey = {
                listener.onCommunicatingStateChanged(false)
                listener.onPaymentSessionDataChanged(PaymentSessionData(session.selectedPaymentMethod))
            },
            onFailure = { code, message ->
                listener.onCommunicatingStateChanged(false)
                listener.onError(code, message)
            }
        )
    }

    fun presentPaymentMethodSelection() {
        PaymentMethodsActivityStarter(fragment).startForResult(
            PaymentMethodsActivityStarter.Args.Builder().setShouldShowGooglePay(config.shouldShowGooglePay).build()
        )
    }

    /** Takes the picker's answer; false for a result that isn't the picker's. */
    fun handlePaymentData(requestCode: Int, resultCode: Int, data: Intent): Boolean {
        if (requestCode != PaymentMethodsActivityStarter.REQUEST_CODE) return false
        if (resultCode == Activity.RESULT_OK) {
            val id = data.getStringExtra(PaymentMethodsActivityStarter.EXTRA_PAYMENT_METHOD_ID)
            val paymentMethod = StripeStandIn.savedCard.takeIf { it.id == id }
            val session = CustomerSession.getInstance()
            if (paymentMethod != null) session.selectedPaymentMethod = paymentMethod
            listener?.onPaymentSessionDataChanged(PaymentSessionData(session.selectedPaymentMethod))
        }
        return true
    }
}
