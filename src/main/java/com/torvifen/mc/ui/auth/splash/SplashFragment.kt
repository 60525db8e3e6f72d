package com.torvifen.mc.ui.auth.splash

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.repository.mc.McAuthRepository
import com.torvifen.mc.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.fragment_splash.*
import unnamed.ActionDispatchFunction
import unnamed.DialogButtonListener
import unnamed.ViewUpdateConsumer

/**
 * The app's first screen: initialises the app (McAuthRepository.initApp) and goes on to the welcome
 * screen, the sales point choice or the main screen. When the start fails it offers to try again
 * and, to a logged-in customer whose session is in the way, to log out.
 */
class SplashFragment : BaseFragment(R.layout.fragment_splash) {

    // region Fields

    lateinit var viewModel: SplashViewModel

    /**
     * Each item starts the initialisation again (the retry button, a log-out).
     */
    val trigger: Subject<Any> = PublishSubject.create()

    // endregion

    // region LifeCycle methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set here, before onResume uses it and before onInitError reads isLogged.
        viewModel = getViewModel(SplashViewModel::class)

        backgroundImageView.loadResourceCenterCrop(R.drawable.ic_welcome)
    }

    override fun onResume() {
        super.onResume()

        // Subscribed anew on every resume, because onPause ends the subscriptions.
        retryButton.throttleClicks()
            .subscribe(ViewUpdateConsumer(this))
            .thenDispose()

        // Starts on every resume (subscriptions end at each pause), then again on each trigger; a
        // newer start replaces one still running.
        @Suppress("UNCHECKED_CAST")
        val initApp = ActionDispatchFunction(this) as Function<Any, Observable<McResult<McAuthRepository.StartState>>>
        // A PublishSubject keeps nothing, so a trigger sent while paused is lost; the next resume
        // starts again anyway through startWith. onStartLoading runs before the hop to io, on the
        // emitting thread, so triggers must come from the main thread.
        trigger
            .startWith(Unit)
            .doOnNext { onStartLoading() }
            .observeOn(AppScheduler.io)
            .switchMap(initApp)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onError = ::onInitError, onNext = ::onStartState)
    }

    // endregion

    // region Functions

    /**
     * Subscribes until the next pause, handing each success to [handler] (the log-out of the
     * dialog's button, DialogButtonListener); errors go to onError.
     */
    fun <T : Any> Observable<McResult<T>>.subscribeResultThenDispose(handler: (T) -> Unit) =
        subscribeResultThenDispose(onNext = handler)

    private fun onStartState(startState: McAuthRepository.StartState) {
        // A start that ends after the splash was left navigates nowhere.
        if (findNavController().currentDestination?.id != R.id.splashFragment) return

        when (startState) {
            // The welcome screen is reached through the splash's own action; the other screens go
            // through the navigator.
            McAuthRepository.StartState.WELCOME -> findNavController().navigate(SplashFragmentDirections.actionSplashToWelcome())
            McAuthRepository.StartState.SALES_POINTS -> navigator.navigateToSalesPoints()
            McAuthRepository.StartState.MAIN -> navigator.navigateToMainScreen()
        }
    }

    /**
     * A connection problem or a required upgrade is told as any error is; any other failure of a
     * logged-in customer's start offers the log-out as well.
     */
    private fun onInitError(t: Throwable) {
        // Retry is shown for every failure, including when the dialog also offers the log-out.
        onStopLoading(showRetry = true)

        // These failures don't depend on the session, so logging out wouldn't help.
        val isConnectionProblem = t is McException.IOException || t is McException.NoNetwork
        val isUpgradeRequired = t is McException.Http && t.code == HTTP_GONE

        // isLogged is read when the error arrives, not when the start began.
        if (viewModel.isLogged && !isConnectionProblem && !isUpgradeRequired) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.splash_error_title)
                .setMessage(R.string.splash_error_logged_message)
                .setPositiveButton(R.string.splash_logout, DialogButtonListener(this))
                .setNegativeButton(R.string.common_cancel, null)
                .show()
        } else {
            // Without a session, or for connection and upgrade failures, the common handling
            // applies.
            onError(t)
        }
    }

    private fun onStartLoading() {
        loadingSpinner.setLoading(true)
        // Hidden while loading; switchMap would replace a running start anyway.
        retryButton.isVisible = false
    }

    private fun onStopLoading(showRetry: Boolean) {
        loadingSpinner.setLoading(false)
        // Every call in this file passes true.
        retryButton.isVisible = showRetry
    }

    // endregion

    private companion object {
        /** The backend's answer to an app version it no longer serves. */
        const val HTTP_GONE = 410
    }
}
