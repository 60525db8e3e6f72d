package com.torvifen.mc.ui.base

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.dialog.showForceUpgradeDialog
import java.net.HttpURLConnection
import unnamed.DialogOkListener
import unnamed.MissingAccessTokenActionListener
import unnamed.MissingDeviceIdActionListener

/**
 * Shows a generic dialog for displaying details of any uncontemplated exception
 */
fun BaseActivity.showUnexpectedErrorDialog(e: Throwable) {
    // The dialog message is formatted with e.message, which can be null and is then passed as the
    // format argument unchanged.
    MaterialAlertDialogBuilder(this)
        .setTitle(getString(R.string.error_unexpected_dialog_title))
        .setMessage(getString(R.string.error_unexpected_dialog_message, e.message))
        .setPositiveButton(getString(R.string.common_ok), DialogOkListener)
        .show()
}

/**
 * Shows a snack bar for displaying error messages to the user
 * @param message
 * a [String] to be displayed
 * @param action
 * an optional [String] for action button
 * @param listener
 * an optional [View.OnClickListener] for the action button
 */
fun BaseActivity.showSnackBarWithAction(
    message: String,
    action: String? = null,
    listener: View.OnClickListener? = null
) {
    // Shows nothing if the activity layout has no baseCoordinatorLayout.
    findViewById<CoordinatorLayout?>(R.id.baseCoordinatorLayout)?.let {
        showSnackBar(it, message, action, listener)
    }
}

/**
 * Shows an error to the user depending on the type of [t]:
 * - [McException.Http]: depends on the HTTP code
 *   - 400, 500: SnackBar with "Details" button which shows a dialog when tapped
 *   - 401, 403: SnackBar with a message
 *   - 410: force upgrade dialog
 * - [McException.IOException]: SnackBar telling that network communication failed
 * - [McException.NoNetwork]: SnackBar telling that no network is available
 * - [McException.MissingIdAppCustomerDevice]: SnackBar with an action button
 * - [McException.MissingAccessToken]: SnackBar with an action button
 * - [McException.NullField]: SnackBar with "Details" button which shows a dialog when tapped
 * - else: SnackBar with "Details" button which shows a dialog when tapped
 * for any other exception
 * @param t a [Throwable] to handle
 */
fun BaseActivity.onMcError(t: Throwable) {
    // The nested when on the HTTP code has no else branch, so a code other than 400, 401, 403, 410
    // or 500 shows nothing at all instead of falling through to the generic branch.
    when (t) {
        is McException.Http -> when (t.code) {
            // Uses the application context rather than the activity, and does nothing if it is
            // null.
            HttpURLConnection.HTTP_GONE -> applicationContext?.let {
                showForceUpgradeDialog(
                    it
                )
            }
            // 500 and 400 keep the exception in the listener so the Details action can show its
            // message in a dialog.
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                showSnackBarWithAction(getString(R.string.error_internal_server_error_snack_bar),
                    getString(R.string.error_detail_snack_bar_action),
                    View.OnClickListener { showUnexpectedErrorDialog(t) })
            }
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                showSnackBarWithAction(getString(R.string.error_bad_request_snack_bar),
                    getString(R.string.error_detail_snack_bar_action),
                    View.OnClickListener { showUnexpectedErrorDialog(t) })
            }
            // 401 and 403 show only a message, with no action button.
            HttpURLConnection.HTTP_UNAUTHORIZED -> showSnackBarWithAction(getString(R.string.error_access_denied_snack_bar))
            HttpURLConnection.HTTP_FORBIDDEN -> showSnackBarWithAction(getString(R.string.error_forbidden_snack_bar))
        }
        is McException.IOException -> {
            showSnackBarWithAction(getString(R.string.error_io_snack_bar))
        }
        is McException.NoNetwork -> {
            showSnackBarWithAction(getString(R.string.error_no_network_snack_bar))
        }
        is McException.MissingIdAppCustomerDevice -> {
            // The action listener is a shared object, so it cannot see this exception or activity
            // state.
            showSnackBarWithAction(getString(R.string.error_missing_id_app_customer_device_snack_bar),
                getString(R.string.error_missing_id_app_customer_device_snack_bar_action),
                MissingDeviceIdActionListener)
        }
        is McException.MissingAccessToken -> {
            showSnackBarWithAction(getString(R.string.error_missing_access_token_snack_bar),
                getString(R.string.error_missing_access_token_snack_bar_action),
                MissingAccessTokenActionListener)
        }
        is McException.NullField -> {
            showSnackBarWithAction(getString(R.string.error_null_field_snack_bar),
                getString(R.string.error_detail_snack_bar_action),
                View.OnClickListener { showUnexpectedErrorDialog(t) })
        }
        else -> {
            // Any throwable that does not match a branch above, including non-McException ones,
            // ends up here with a Details action.
            showSnackBarWithAction(getString(R.string.error_unexpected_snack_bar),
                getString(R.string.error_detail_snack_bar_action),
                View.OnClickListener { showUnexpectedErrorDialog(t) })
        }
    }
}
