package com.torvifen.mc.repository.mc

import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.common.rxjava2.successMap
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.mc.OtherFeatureEnum
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.local.LocalSource
import com.torvifen.mc.sources.network.mc.NetworkSource
import com.torvifen.mc.sources.preferences.PreferencesSource
import com.torvifen.mc.sources.settings.ISettingsSource
import dagger.Reusable
import io.reactivex.Observable
import javax.inject.Inject
import unnamed.ActionConsumer2

/**
 * The "other" menu: the entries the app's settings list, as fit the customer's state, and the
 * terms and privacy links.
 */
@Reusable
class McOtherRepository @Inject constructor(
    settingsSource: ISettingsSource,
    preferencesSource: PreferencesSource,
    localSource: LocalSource,
    networkSource: NetworkSource,
    private val commonRepository: McCommonRepository
) {

    private val settings: ISettingsSource = settingsSource

    private val preferences: PreferencesSource = preferencesSource

    /** Where the contents come from (read by ActionConsumer2). */
    val api: NetworkSource = networkSource

    /** Where the contents are kept (read by ContentsFetchMapper). */
    val database: LocalSource = localSource

    /**
     * The entries of [ISettingsSource.otherFeatureList] in its order: log-in while nobody is logged
     * in, log-out and the customer's own pages (card, profile, credit, points programs, account
     * deletion) while someone is; the content entry becomes one entry per stored content page,
     * refreshed from the backend. Terms and privacy are links, not entries.
     */
    fun getOtherFeatures(): Observable<McResult<List<OtherFeature>>> {
        // Read once per call, not per emission. Later content changes re-emit the list, but a
        // log-in or log-out after the call doesn't change it.
        val logged = preferences.isLogged
        val features = settings.otherFeatureList
        // Contents are fetched only when the settings list the content entry. Otherwise a single
        // empty list lets the menu come out at once.
        val contents = if (OtherFeatureEnum.CONTENT in features) getContents() else justResult(emptyList())
        return contents.successMap { contentFeatures ->
            features.flatMap { feature ->
                when (feature) {
                    // The only entry shown to nobody logged in. The customer's own pages below
                    // need a session.
                    OtherFeatureEnum.LOGIN -> listOfNotNull(OtherFeature.Login.takeUnless { logged })
                    OtherFeatureEnum.LOGOUT -> listOfNotNull(OtherFeature.Logout.takeIf { logged })
                    OtherFeatureEnum.SALES_POINTS -> listOf(OtherFeature.SalesPoints)
                    OtherFeatureEnum.NEWS -> listOf(OtherFeature.News)
                    // One entry per stored content page, possibly none, placed where CONTENT sits
                    // in the settings list.
                    OtherFeatureEnum.CONTENT -> contentFeatures
                    OtherFeatureEnum.GALLERY -> listOf(OtherFeature.Gallery)
                    OtherFeatureEnum.MY_ID -> listOfNotNull(OtherFeature.MyId.takeIf { logged })
                    OtherFeatureEnum.PROFILE -> listOfNotNull(OtherFeature.MyProfile.takeIf { logged })
                    OtherFeatureEnum.CREDIT -> listOfNotNull(OtherFeature.Credit.takeIf { logged })
                    OtherFeatureEnum.POINTS_PROGRAMS -> listOfNotNull(OtherFeature.PointsPrograms.takeIf { logged })
                    OtherFeatureEnum.DELETE_ACCOUNT -> listOfNotNull(OtherFeature.DeleteAccount.takeIf { logged })
                    // These are given as links by termsAndConditions() and privacyPolicy(), never
                    // as entries.
                    OtherFeatureEnum.TERMS_AND_CONDITIONS, OtherFeatureEnum.PRIVACY_POLICY -> emptyList()
                }
            }
        }
    }

    fun termsAndConditions(): String = settings.termsAndConditions()

    fun privacyPolicy(): String = settings.privacyPolicy()

    fun logout(): Observable<McResult<Unit>> = commonRepository.logout()

    /** Leaves "try it" mode, on the way to the log-in. */
    fun clearTryIt(): Observable<McResult<Unit>> =
        fromCallableResult { preferences.isTryIt = false }

    /**
     * The stored content pages as entries, again whenever they change; subscribing fetches them
     * from the backend to replace the stored ones (a failed fetch leaves them as they are).
     */
    private fun getContents(): Observable<McResult<List<OtherFeature.Content>>> =
        database.content.getContents()
            .doOnSubscribe { ActionConsumer2<Unit>(this).accept(Unit) }
}
