package com.torvifen.mc.ui.other

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McOtherRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [McOtherFragment]: the entries of the "other" menu, log-out, leaving
 * "try it" mode and the terms and privacy links.
 */
class McOtherViewModel @Inject constructor(private val mcOtherRepository: McOtherRepository) : BaseViewModel() {

    /**
     * The menu entries as fit the customer's state when subscribed (logged in or not), again
     * whenever the stored content pages change.
     */
    fun getOtherFeatures(): Observable<McResult<List<OtherFeature>>> =
        mcOtherRepository.getOtherFeatures()
            .subscribeOn(AppScheduler.io)

    /** Logs out at the backend and forgets the session here, whatever the backend answered. */
    fun logout(): Observable<McResult<Unit>> =
        mcOtherRepository.logout()
            .subscribeOn(AppScheduler.io)

    /** Leaves "try it" mode, on the way to the log-in. */
    fun clearTryIt(): Observable<McResult<Unit>> =
        mcOtherRepository.clearTryIt()
            .subscribeOn(AppScheduler.io)

    /**
     * Returns directly on the calling thread, unlike the Observables above, which subscribe on the
     * io scheduler.
     */
    fun getTermsAndConditions(): String = mcOtherRepository.termsAndConditions()

    /**
     * Read on the calling thread, like getTermsAndConditions.
     */
    fun getPrivacyPolicy(): String = mcOtherRepository.privacyPolicy()
}
