package unnamed

import android.content.DialogInterface

/**
 * Shared "Cancel" button of the confirmation dialogs (account deletion): it only closes the
 * dialog, so nothing is done.
 */
class CancelClickListener private constructor() : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    companion object {
        /**
         * One shared instance serves every dialog, as the listener holds no state.
         */
        val INSTANCE: CancelClickListener = CancelClickListener()
    }
}
