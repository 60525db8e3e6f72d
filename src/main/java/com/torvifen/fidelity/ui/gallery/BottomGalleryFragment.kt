package com.torvifen.fidelity.ui.gallery

/**
 * The gallery as a tab of the bottom navigation: a root screen, with no way back.
 */
class BottomGalleryFragment : GalleryFragment() {

    /**
     * As a root tab it has nothing beneath it, so the back icon is hidden.
     */
    override val navigationBackVisible: Boolean = false
}
