package com.torvifen.mc.ui.orders

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.createOrder.tsPay.CreateOrderTsPayFragmentArgs
import com.torvifen.mc.ui.tsPay.TsPayFragment

/**
 * The TsPay payment of an order still waiting for it, opened from the order list or the order
 * detail (Screen.McScreen.OrdersScreen.OrderDetailTsPay). Each property reads the navigation
 * arguments on access.
 */
class McOrderTsPayFragment : TsPayFragment() {
    /**
     * The arguments are parsed as CreateOrderTsPayFragmentArgs, so this destination's arguments
     * must carry the same names.
     */
    private val args by navArgs<CreateOrderTsPayFragmentArgs>()

    override val salesPointId: Long get() = args.salesPointId
    override val orderId: String get() = args.orderId
    override val tsPayUrl: String get() = args.tsPayUrl
}
