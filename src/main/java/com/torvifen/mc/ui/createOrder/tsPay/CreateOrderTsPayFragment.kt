package com.torvifen.mc.ui.createOrder.tsPay

import androidx.navigation.fragment.navArgs
import com.torvifen.mc.ui.tsPay.TsPayFragment

/**
 * The TsPay payment of the order just created (Screen.McScreen.CreateOrderScreen.TsPay). Each
 * property reads the navigation arguments on access.
 */
class CreateOrderTsPayFragment : TsPayFragment() {
    /**
     * navArgs parses the arguments on first access, so these getters fail if read before the
     * fragment has its arguments.
     */
    private val args by navArgs<CreateOrderTsPayFragmentArgs>()

    override val salesPointId: Long get() = args.salesPointId
    override val orderId: String get() = args.orderId
    override val tsPayUrl: String get() = args.tsPayUrl
}
