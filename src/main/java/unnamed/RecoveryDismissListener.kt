/*
 * When the recovery dialog is dismissed, a back press goes to the fragment's activity; if there is
 * none, nothing happens.
 */
package unnamed

import android.content.DialogInterface

import com.torvifen.mc.ui.auth.recovery.RecoveryFragment

class RecoveryDismissListener(
    private val fragment: RecoveryFragment
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        fragment.activity?.onBackPressed()
    }
}
