package com.torvifen.fidelity.ui.news

/**
 * The news opened from the other menu, with a back arrow.
 */
class OtherNewsFragment : NewsFragment() {
    override val navigationBackVisible: Boolean = true
}
