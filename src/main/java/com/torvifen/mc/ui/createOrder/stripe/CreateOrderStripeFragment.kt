/*
 * Supplies the payment screen's StripeFragment with its five inputs, each read on every access
 * from the navigation arguments that navArgs parses lazily from this fragment's arguments bundle.
 */
package com.torvifen.mc.ui.createOrder.stripe

import androidx.navigation.fragment.navArgs

import com.torvifen.mc.ui.stripe.StripeFragment

import java.math.BigDecimal

class CreateOrderStripeFragment : StripeFragment() {
    private val args by navArgs<CreateOrderStripeFragmentArgs>()

    override val stripePublishableKey: String get() = args.stripePublishableKey
    override val stripeClientSecret: String get() = args.secret
    override val total: BigDecimal get() = args.total
    override val salesPointId: Long get() = args.salesPointId
    override val orderId: String get() = args.orderId
}
