/*
 * Maps each OtherFeature chosen on this screen to a destination and returns the navigation as an
 * Observable McResult. Most features go to FiScreen destinations, while MyProfile and
 * DeleteAccount go to McScreen ones.
 */
package com.torvifen.fidelity.ui.other

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.other.McOtherFragment
import io.reactivex.Observable

class FiOtherFragment : McOtherFragment() {

    override fun onFeatureSelected(feature: OtherFeature): Observable<McResult<Unit>> {
        return when(feature) {
            is OtherFeature.Gallery -> navigateTo(Screen.FiScreen.GalleryScreen.Gallery)
            is OtherFeature.SalesPoints -> navigateTo(Screen.FiScreen.SalesPointsScreen.SalesPoints)
            is OtherFeature.News -> navigateTo(Screen.FiScreen.NewsScreen.News)
            is OtherFeature.MyId -> navigateTo(Screen.FiScreen.OtherScreen.MyId)
            is OtherFeature.MyProfile -> navigateTo(Screen.McScreen.ProfileScreen.Profile)
            is OtherFeature.Credit -> navigateTo(Screen.FiScreen.OtherScreen.Credit)
            is OtherFeature.Content -> navigateTo(Screen.FiScreen.OtherScreen.Content(feature.contentId))
            is OtherFeature.PointsPrograms -> navigateTo(Screen.FiScreen.OtherScreen.PointsPrograms)
            is OtherFeature.DeleteAccount -> navigateTo(Screen.McScreen.OtherScreen.DeleteAccount)
            else -> justResult(Unit)
        }
    }

    /**
     * Runs navigator.goTo on AppScheduler.main when subscribed.
     */
    fun navigateTo(screen: Screen): Observable<McResult<Unit>> =
        fromCallableResult(AppScheduler.main) { navigator.goTo(screen) }

}
