package com.torvifen.mc.ui.createOrder

/**
 * The lottery code is optional; when given it is a code of 8 letters and digits.
 */
class LotteryCodeInputValidator(@Suppress("unused") private val fragment: CreateOrderFragment) : (String) -> Boolean {
    /**
     * Blank means no code. Otherwise the trimmed text must be exactly 8 ASCII letters or digits: "
     * ab12CD34 " passes, "ab12-CD3" fails.
     */
    override fun invoke(text: String): Boolean = text.isBlank() || CODE.matches(text.trim())

    private companion object {
        val CODE = Regex("[A-Za-z0-9]{8}")
    }
}
