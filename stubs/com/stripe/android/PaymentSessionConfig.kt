// Stand-in for the Stripe Android SDK's PaymentSessionConfig (com.stripe.android): the options of a
// PaymentSession, kept as given.
package com.stripe.android

/**
 * Keeps the PaymentSession options set through the Builder, which starts with both shipping flags
 * true; PaymentSession here reads only shouldShowGooglePay.
 */
class PaymentSessionConfig private constructor(
    val isShippingInfoRequired: Boolean,
    val isShippingMethodRequired: Boolean,
    val shouldShowGooglePay: Boolean
) {
    class Builder {
        private var shippingInfoRequired = true
        private var shippingMethodsRequired = true
        private var showGooglePay = false

        fun setShippingInfoRequired(shippingInfoRequired: Boolean) = apply { this.shippingInfoRequired = shippingInfoRequired }

        fun setShippingMethodsRequired(shippingMethodsRequired: Boolean) = apply { this.shippingMethodsRequired = shippingMethodsRequired }

        fun setShouldShowGooglePay(shouldShowGooglePay: Boolean) = apply { this.showGooglePay = shouldShowGooglePay }

        fun build() = PaymentSessionConfig(shippingInfoRequired, shippingMethodsRequired, showGooglePay)
    }
}
