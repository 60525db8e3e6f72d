package com.torvifen.mc.ui.createOrder

import android.util.Patterns

/**
 * Accepts a phone number: digits, spaces and the usual separators, with an optional leading "+".
 */
class PhoneInputValidator(@Suppress("unused") private val fragment: CreateOrderFragment) : (String) -> Boolean {
    /**
     * The minimum counts every character of the trimmed text, separators included. Patterns.PHONE
     * must match the whole text.
     */
    override fun invoke(text: String): Boolean = text.trim().let { it.length >= MIN_DIGITS && Patterns.PHONE.matcher(it).matches() }

    private companion object {
        const val MIN_DIGITS = 6
    }
}
