/*
 * Closes the address dialog after first disabling its cancel subject.
 */
package unnamed

import com.torvifen.mc.ui.address.McAddressDialog

class DismissAddressDialogAction(private val dialog: McAddressDialog) : () -> Unit {
    override fun invoke() {
        dialog.cancelSubject.setEnabled(false)
        dialog.dismiss()
    }
}
