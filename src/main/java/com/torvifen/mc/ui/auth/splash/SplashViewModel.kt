package com.torvifen.mc.ui.auth.splash

import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseViewModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * [BaseViewModel] of the [SplashFragment]: the app's initialisation, which tells the first screen.
 */
class SplashViewModel @Inject constructor(private val mcAuthRepository: McAuthRepository) : BaseViewModel() {

    /**
     * Whether a customer is logged in (then a failed start can be left by logging out).
     */
    val isLogged: Boolean get() = mcAuthRepository.username != null

    /**
     * Loads the app's configuration and tells where to go: welcome, the sales point choice or the
     * main screen.
     */
    fun initApp(): Observable<McResult<McAuthRepository.StartState>> = mcAuthRepository.initApp()

    /**
     * Forgets the customer's session, so the next start goes to the welcome screen.
     */
    fun logout(): Observable<McResult<Unit>> = mcAuthRepository.logout()
}
