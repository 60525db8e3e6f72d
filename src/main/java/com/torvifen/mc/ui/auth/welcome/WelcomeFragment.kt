package com.torvifen.mc.ui.auth.welcome

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.common.rxjava2.triggerResult
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_welcome.*
import unnamed.ActionConsumer
import unnamed.ActionConsumer2

/**
 * Where someone who is not logged in starts: log in, or try the app without an account (then on to
 * the sales point choice or the main screen). The vendor link opens the vendor's site.
 */
class WelcomeFragment : BaseFragment(R.layout.fragment_welcome) {

    // region Fields

    // While enabled (during the "try it" request) it swallows the back press.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Consumes the press and does nothing, so the screen can't be left while "try it" runs.
        override fun handleOnBackPressed() = Unit
    }

    private lateinit var viewModel: WelcomeViewModel

    // endregion

    // region LifeCycle methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before onResume, whose "try it" request uses it.
        viewModel = getViewModel(WelcomeViewModel::class)

        backgroundImageView.loadResourceCenterCrop(R.drawable.ic_welcome)

        // Starts with the buttons enabled and back passed through.
        onStopLoading()
    }

    override fun onResume() {
        super.onResume()

        // Registered on every resume and removed in onPause, so the callback is never added twice.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // Like the other click subscriptions, this one ends at each pause and is made again on
        // resume.
        loginButton.throttleClicks()
            .subscribe(ActionConsumer2<Unit>(this))
            .thenDispose()

        vendorTextView.throttleClicks()
            .subscribe(ActionConsumer(this))
            .thenDispose()

        // The loading hooks disable both buttons, so no second request or login can start during
        // one.
        tryItButton.throttleClicks()
            .triggerResult(onStartLoading = ::onStartLoading, onStopLoading = ::onStopLoading) {
                viewModel.tryIt()
            }
            .subscribeResultThenDispose(onNext = ::onNextAuthState)
    }

    override fun onPause() {
        super.onPause()

        // Pairs with addCallback in onResume; a paused screen must not swallow back presses.
        backPressedCallback.remove()
    }

    // endregion

    // region Functions

    private fun onNextAuthState(authState: AuthState) {
        when (authState) {
            AuthState.SALES_POINTS -> navigator.navigateToSalesPoints()
            AuthState.MAIN -> navigator.navigateToMainScreen()
        }
    }

    private fun onStartLoading() {
        // Enabled first, so back is swallowed from the moment the request starts.
        backPressedCallback.isEnabled = true
        loadingSpinner.setLoading(true)
        loginButton.isEnabled = false
        tryItButton.isEnabled = false
    }

    private fun onStopLoading() {
        backPressedCallback.isEnabled = false
        loadingSpinner.setLoading(false)
        loginButton.isEnabled = true
        tryItButton.isEnabled = true
    }

    // endregion
}
