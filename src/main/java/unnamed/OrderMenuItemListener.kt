package unnamed

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.ui.orderDetail.McOrderDetailsFragment

class OrderMenuItemListener(private val order: McOrder, private val fragment: McOrderDetailsFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        // The pay, delete and copy items each forward to the fragment and return true to consume
        // the click. Any other item returns false and is left to other handlers.
        return if (menuItem.itemId == R.id.menu_order_pay) {
            // TSPAY orders take the separate TsPay flow; every other payment type uses the regular
            // payment.
            if (order.paymentType == McExternalOrdersPaymentType.TSPAY) {
                fragment.startTsPayPayment()
            } else {
                fragment.startPayment()
            }
            true
        } else if (menuItem.itemId == R.id.menu_order_delete) {
            // The order number is passed so the confirmation dialog knows which order to delete.
            fragment.showDeleteConfirmDialog(order.number)
            true
        } else if (menuItem.itemId == R.id.menu_order_copy) {
            fragment.copyOrder()
            true
        } else {
            false
        }
    }
}
