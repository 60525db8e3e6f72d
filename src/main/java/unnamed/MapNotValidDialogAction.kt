/*
 * Shows an alert saying the map is not valid. Its single OK button has an empty handler, so
 * pressing it only closes the alert.
 */
package unnamed

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.address.McAddressDialog

class MapNotValidDialogAction(val dialog: McAddressDialog) : () -> Unit {

    override operator fun invoke() {
        MaterialAlertDialogBuilder(dialog.requireContext())
                .setTitle(R.string.map_not_valid_title)
                .setMessage(R.string.map_not_valid_message)
                .setPositiveButton(R.string.common_ok) { _, _ -> }
                .show()
    }
}
