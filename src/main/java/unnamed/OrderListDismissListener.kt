/*
 * Dialog dismiss listener that sends the create-order fragment's navigator to the order list
 * whenever the dialog is dismissed.
 */
package unnamed

import android.content.DialogInterface

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

internal class OrderListDismissListener(private val fragment: CreateOrderFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        fragment.navigator.navigateToOrderList()
    }
}
