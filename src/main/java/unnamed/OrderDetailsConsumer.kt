/*
 * Reacts to an Rx event on the order details fragment and ignores the emitted value. Kind 0 calls
 * onBackPressed on the activity, if any, and any other kind shows loading.
 */
package unnamed

import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment
import io.reactivex.functions.Consumer

class OrderDetailsConsumer(val fragment: McOrderDetailsFragment, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> fragment.activity?.onBackPressed()
            else -> fragment.showLoading()
        }
    }
}
