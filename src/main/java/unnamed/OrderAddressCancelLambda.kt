package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * The order screen's address dialog was closed without an address: the order flow stops.
 */
class OrderAddressCancelLambda(private val fragment: CreateOrderFragment) : () -> Any {
    /**
     * Only creatingOrder changes; the form keeps what was entered.
     */
    override fun invoke(): Any = fragment.viewModel.updateViewState { copy(creatingOrder = false) }
}
