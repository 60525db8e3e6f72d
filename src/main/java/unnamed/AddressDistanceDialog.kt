/*
 * Shows an alert, on the create-order fragment's context, for an address beyond the maximum
 * distance; it reuses the not-located title. OK hands off to AddressDistanceConfirmListener and
 * Cancel to DialogOkListener.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class AddressDistanceDialog(val fragment: CreateOrderFragment): () -> Unit {
    override operator fun invoke() {
        // requireContext throws if the fragment is not attached when the dialog is invoked.
        MaterialAlertDialogBuilder(fragment.requireContext())
            .setTitle(R.string.order_address_not_located_title)
            .setMessage(R.string.order_address_max_distance_message)
            .setPositiveButton(R.string.common_ok, AddressDistanceConfirmListener(fragment))
            .setNegativeButton(R.string.common_cancel, DialogOkListener)
            .show()
    }
}
