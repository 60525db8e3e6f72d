package unnamed

import android.content.DialogInterface

/**
 * Shared dialog buttons that only close their dialog.
 */
object DialogClickListeners {
    /** A cancel button: the dialog is cancelled, which also dismisses it. */
    @JvmField
    val cancel = DialogInterface.OnClickListener { dialog, _ -> dialog.cancel() }
}
