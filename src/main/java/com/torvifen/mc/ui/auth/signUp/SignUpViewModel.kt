package com.torvifen.mc.ui.auth.signUp

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [SignUpFragment]: signs a new customer up and gives the terms and privacy
 * links the form shows.
 */
class SignUpViewModel @Inject constructor(private val mcAuthRepository: McAuthRepository) : BaseViewModel() {

    /**
     * Signs up with [email] and [password] and opens the new customer's session; the result tells
     * where to go next. An email already registered comes back as an HTTP 403 error result.
     */
    fun signUp(email: String, password: String): Observable<McResult<AuthState>> =
        mcAuthRepository.signUp(email, password)
            .subscribeOn(AppScheduler.io)

    /**
     * Returns the link directly rather than an Observable, so, unlike signUp, no scheduler is
     * involved.
     */
    fun getTermsAndConditions(): String = mcAuthRepository.termsAndConditions()

    /**
     * Synchronous as well, like the terms link.
     */
    fun getPrivacyPolicy(): String = mcAuthRepository.privacyPolicy()
}
