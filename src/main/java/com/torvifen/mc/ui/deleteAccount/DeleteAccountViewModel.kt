package com.torvifen.mc.ui.deleteAccount

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [McDeleteAccountFragment]: the logged-in customer's username, which the
 * customer types again to confirm, and the deletion itself.
 */
class DeleteAccountViewModel @Inject constructor(private val authRepository: McAuthRepository) : BaseViewModel() {

    /** The logged-in customer's username (email), null when nobody is logged in. */
    val username: String?
        get() = authRepository.username

    /**
     * Deletes the customer's account at the backend, then forgets the session; the session stays
     * when the backend refuses.
     */
    fun deleteAccount(): Observable<McResult<Unit>> =
        authRepository.deleteAccount()
            .subscribeOn(AppScheduler.io)
}
