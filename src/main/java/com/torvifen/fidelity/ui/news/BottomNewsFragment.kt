package com.torvifen.fidelity.ui.news

/**
 * The news tab of the bottom navigation: a root screen, without a back arrow.
 */
class BottomNewsFragment : NewsFragment() {
    /**
     * Root of its tab: the toolbar gets no back icon and no navigation listener.
     */
    override val navigationBackVisible: Boolean = false
}
