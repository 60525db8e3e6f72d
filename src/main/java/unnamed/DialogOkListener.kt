package unnamed

import android.content.DialogInterface

/**
 * Shared "OK" button of the information dialogs: it only closes the dialog.
 */
object DialogOkListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Dismiss, not cancel: the dialog's cancel listener, if any, doesn't run.
        dialog.dismiss()
    }
}
