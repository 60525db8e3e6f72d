package com.torvifen.mc.ui.createOrder

/**
 * The note is optional: any text up to its maximum length.
 */
class NoteInputValidator(@Suppress("unused") private val fragment: CreateOrderFragment) : (String) -> Boolean {
    /**
     * Empty is accepted. At most 250 characters once surrounding spaces are dropped.
     */
    override fun invoke(text: String): Boolean = text.trim().length <= MAX_LENGTH

    private companion object {
        const val MAX_LENGTH = 250
    }
}
