package com.torvifen.mc.ui.orders

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.createOrder.stripe.CreateOrderStripeFragmentArgs
import com.torvifen.mc.ui.stripe.StripeFragment
import java.math.BigDecimal

/**
 * The Stripe payment of an order still waiting for it, opened from the order detail. Each property
 * reads the navigation arguments on access.
 */
class McOrderStripeFragment : StripeFragment() {
    /**
     * Reads the create-order Stripe screen's argument class; the order detail's action writes
     * those same keys.
     */
    private val args by navArgs<CreateOrderStripeFragmentArgs>()

    override val stripePublishableKey: String get() = args.stripePublishableKey
    override val stripeClientSecret: String get() = args.secret
    override val total: BigDecimal get() = args.total
    override val salesPointId: Long get() = args.salesPointId
    override val orderId: String get() = args.orderId
}
