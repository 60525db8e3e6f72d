/*
 * Handles a click on the address dialog's confirm button: if the dialog holds an address, it
 * prepares the dialog and emits a continue-without-saving action, then dismisses the dialog in
 * either case.
 */
package unnamed

import android.content.DialogInterface
import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.McAddressDialog

class AddressDialogConfirmListener(
    private val addressDialog: McAddressDialog
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, which: Int) {
        addressDialog.apply {
            address?.also {
                prepareForConfirm()
                confirmActions.onNext(ConfirmAction.ContinueWithoutSaving(it))
            }
        }
        di.dismiss()
    }
}
