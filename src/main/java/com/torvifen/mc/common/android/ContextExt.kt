/*
 * Fetches the input method service from any Context, null when the system has none.
 */
package com.torvifen.mc.common.android

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

fun Context.getInputMethodManager(): InputMethodManager? =
    ContextCompat.getSystemService(this, InputMethodManager::class.java)
