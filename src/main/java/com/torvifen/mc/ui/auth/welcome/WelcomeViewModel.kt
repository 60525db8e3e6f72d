package com.torvifen.mc.ui.auth.welcome

import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [WelcomeFragment].
 */
class WelcomeViewModel @Inject constructor(private val mcAuthRepository: McAuthRepository) : BaseViewModel() {

    /**
     * Uses the app without an account until the customer logs in; tells where to go next (the
     * sales point choice or the main screen).
     */
    fun tryIt(): Observable<McResult<AuthState>> = mcAuthRepository.tryIt()
}
