/*
 * When the dialog is dismissed for any reason, asks the permission subject to request the stored
 * permissions for the fragment it references.
 */
package unnamed

import android.content.DialogInterface

import com.torvifen.mc.common.rxjava2.PermissionSubject

class PermissionRequestDismissListener(
    private val permissionSubject: PermissionSubject,
    private val permissions: List<String>
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        permissionSubject.requestFragmentPermissions(permissionSubject.fragmentRef, permissions)
    }
}
