package com.torvifen.mc.model.mc

/**
 * An entry of the "other" menu. Entries without data are objects; Content carries the content it
 * opens.
 */
sealed class OtherFeature {
    /**
     * Objects exist once per process, so an entry without data can be matched with == or is.
     */
    object Login : OtherFeature()
    object Logout : OtherFeature()
    object SalesPoints : OtherFeature()
    object News : OtherFeature()
    object Gallery : OtherFeature()
    object MyId : OtherFeature()
    object MyProfile : OtherFeature()
    object Credit : OtherFeature()
    object PointsPrograms : OtherFeature()
    object DeleteAccount : OtherFeature()

    /**
     * Built from a stored content row by id, read back as contentId.
     */
    class Content(id: Long, val title: String) : OtherFeature() {
        val contentId: Long = id
    }
}
