package com.torvifen.mc.ui.base

/**
 * Plain-function forms of the extensions of BaseOnError.kt, for callers that pass the activity as
 * an argument (BaseActivity.onError, the snack bars' "details" listeners).
 */
fun onMcError(activity: BaseActivity, t: Throwable) = activity.onMcError(t)

/**
 * Takes the throwable as e; like onMcError, it only forwards to the extension.
 */
fun showUnexpectedErrorDialog(activity: BaseActivity, e: Throwable) = activity.showUnexpectedErrorDialog(e)
