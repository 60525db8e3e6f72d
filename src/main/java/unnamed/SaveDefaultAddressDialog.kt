/*
 * Asks whether to save the address as the default. Yes goes to SaveDefaultAddressYesListener and
 * No to AddressDialogConfirmListener.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.address.McAddressDialog

class SaveDefaultAddressDialog(val dialog: McAddressDialog): () -> Unit {
    override operator fun invoke() {
        // requireContext throws if the address dialog is no longer attached when this runs.
        MaterialAlertDialogBuilder(dialog.requireContext())
            .setTitle(R.string.map_save_default_address_title)
            .setMessage(R.string.map_save_default_address_message)
            .setPositiveButton(R.string.common_yes, SaveDefaultAddressYesListener(dialog))
            .setNegativeButton(R.string.common_no, AddressDialogConfirmListener(dialog))
           .show()
    }
}
