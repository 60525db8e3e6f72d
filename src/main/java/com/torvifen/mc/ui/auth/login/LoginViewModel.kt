package com.torvifen.mc.ui.auth.login

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [LoginFragment]: logs the customer in.
 */
class LoginViewModel @Inject constructor(private val mcAuthRepository: McAuthRepository) : BaseViewModel() {

    /**
     * Logs in with [username] (the customer's email) and [password]; the result tells where to go
     * next. A wrong pair comes back as an error result.
     */
    fun login(username: String, password: String): Observable<McResult<AuthState>> =
        mcAuthRepository.login(username, password)
            .subscribeOn(AppScheduler.io)
}
