package com.torvifen.mc.ui.auth.recovery

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [RecoveryFragment]: asks for a password recovery mail.
 */
class RecoveryViewModel @Inject constructor(private val mcAuthRepository: McAuthRepository) : BaseViewModel() {

    /**
     * Asks the backend to mail a password recovery to [email]; an email nobody signed up with
     * comes back as an HTTP 400 error result.
     */
    fun recoverPassword(email: String): Observable<McResult<Unit>> =
        mcAuthRepository.recoverPassword(email)
            .subscribeOn(AppScheduler.io)
}
