/*
 * String helpers for HTML text, email checks and blank values.
 */
package com.torvifen.mc.common

import android.text.Spanned
import android.util.Patterns
import androidx.core.text.HtmlCompat

fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)

/**
 * Null or blank input fails before the pattern runs.
 */
fun CharSequence?.isValidEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

fun String.nullIfBlank(): String? = ifBlank { null }
