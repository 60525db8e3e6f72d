/*
 * On any Unit input, retries payment through the view model for the order id carried by a
 * RetryOrderPayed event.
 */
package unnamed

import com.torvifen.mc.ui.orders.McOrdersAdapter
import com.torvifen.mc.ui.orders.McOrdersFragment

class RetryOrderPayedFunction(private val fragment:McOrdersFragment, private val event:McOrdersAdapter.Event):(Unit)->Any{
    override operator fun invoke(unit:Unit) = fragment.viewModel.retryOrderPayed((event as McOrdersAdapter.Event.RetryOrderPayed).orderId)
}
