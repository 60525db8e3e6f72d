package com.torvifen.mc.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.core.R

/**
 * Tells the user that this version of the app is no longer served (the backend answered 410) and
 * leads to the app's store page; the dialog can't be dismissed otherwise.
 *
 * A dialog needs an activity's window: when [context] is not (and does not wrap) a live activity,
 * as with the application context, the message is shown as a toast and the store page opened
 * directly.
 */
fun showForceUpgradeDialog(context: Context) {
    // A finishing activity can no longer show a window, so it counts as none and takes the toast
    // path.
    val activity = context.findActivity()?.takeUnless { it.isFinishing }
    if (activity == null) {
        Toast.makeText(context, context.getString(R.string.force_upgrade_message), Toast.LENGTH_LONG).show()
        openStorePage(context)
        return
    }
    MaterialAlertDialogBuilder(activity)
        .setCancelable(false)
        .setTitle(activity.getString(R.string.force_upgrade_title))
        .setMessage(activity.getString(R.string.force_upgrade_message))
        .setPositiveButton(activity.getString(R.string.force_upgrade_action)) { _, _ -> openStorePage(activity) }
        .show()
}

/**
 * Opens the app's page in the store app; does nothing when no app handles it.
 */
private fun openStorePage(context: Context) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
    // Starting an activity from a context that is not an activity needs a new task; without the
    // flag the platform throws.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No store on this device: the message already told the user what to do.
    }
}

/**
 * Walks the wrapper chain down to the first Activity; a chain that ends in a plain context yields
 * null.
 */
private fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
