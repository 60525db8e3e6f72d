package com.torvifen.mc.ui.createOrder

/**
 * Accepts any name that is not blank: the order needs one.
 */
class NameInputValidator(@Suppress("unused") private val fragment: CreateOrderFragment) : (String) -> Boolean {
    /**
     * Length is counted after trimming, so 100 characters with surrounding spaces still pass.
     */
    override fun invoke(text: String): Boolean = text.isNotBlank() && text.trim().length <= MAX_LENGTH

    private companion object {
        const val MAX_LENGTH = 100
    }
}
