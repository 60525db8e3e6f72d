package unnamed

import android.content.DialogInterface
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * OK on the order screen's address distance dialog: the customer keeps the address as it is and
 * the order goes on.
 */
class AddressDistanceConfirmListener(private val fragment: CreateOrderFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        with(fragment) {
            // The accepted address and creatingOrder = true go in one state update, so no state
            // holds one without the other.
            viewModel.updateViewState { acceptAddress().copy(creatingOrder = true) }
                .observeOn(AppScheduler.main)
                .subscribeResultThenDispose()
        }
    }
}
