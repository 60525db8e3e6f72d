/*
 * Rx Consumer that acts on an order details fragment by type code: 0 shows loading, and any other
 * code may copy the details.
 */
package unnamed

import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class OrderDetailConsumer(
    private val orderDetailFragment: McOrderDetailsFragment,
    private val type: Int
) : Consumer<Any> {
    override fun accept(value: Any?) {
        when (type) {
            0 -> with(orderDetailFragment) {
                value as Disposable
                showLoading()
            }
            else -> with(orderDetailFragment) {
                // A null view state fails the == true check, so nothing is copied.
                if (viewModel.viewState?.copyButtonVisible == true) {
                    copyDetails()
                }
            }
        }
    }
}
