/*
 * When invoked, shows an alert saying the order address could not be located. OK passes the
 * fragment to OrderAddressOkListener, and Cancel uses the shared cancel listener.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class AddressNotLocatedDialog(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.order_address_not_located_title)
            .setMessage(R.string.order_address_not_located_message)
            .setPositiveButton(R.string.common_ok, OrderAddressOkListener(fragment))
            .setNegativeButton(R.string.common_cancel, DialogClickListeners.cancel)
            .show()
    }
}
