package com.torvifen.fidelity.ui.gallery

/**
 * The gallery opened from the other menu: the toolbar's back icon returns to it.
 */
class OtherGalleryFragment : GalleryFragment() {

    /**
     * Shown here, so the user can leave the gallery by the toolbar.
     */
    override val navigationBackVisible: Boolean = true
}
