/*
 * Reacts to an event on the order details screen in one of two ways, chosen by `kind`. Kind 0 is
 * the pay action: when the order's pay button is visible, it opens TsPay or Stripe according to
 * the payment type, and does nothing for other types. Every other kind hands the event to the
 * fragment's notification handler. The emitted value itself is ignored.
 */
package unnamed

import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import io.reactivex.functions.Consumer

class McOrderDetailsConsumer(private val fragment: McOrderDetailsFragment, private val kind: Int) : Consumer<Any?> {
    override fun accept(t: Any?) {
        when (kind) {
            0 -> {
                if (fragment.viewModel.viewState?.order?.payButtonVisible == true) {
                    if (fragment.viewModel.viewState?.order?.paymentType == McExternalOrdersPaymentType.TSPAY) fragment.openTsPay()
                    else if (fragment.viewModel.viewState?.order?.paymentType == McExternalOrdersPaymentType.STRIPE) fragment.openStripe()
                }
            }
            else -> fragment.handleNotification()
        }
    }
}
