package com.torvifen.mc.ui.auth.login

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.triggerResult
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.base.BaseFragment

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.net.HttpURLConnection

import kotlinx.android.synthetic.main.fragment_login.*

import unnamed.ActionConsumer2
import unnamed.ActionFunction
import unnamed.BackClickListener
import unnamed.SwitchConsumer
import unnamed.SwitchMapFunction
import unnamed.ViewBindingConsumer
import unnamed.ViewUpdateConsumer

/**
 * Log-in with email and password; from here the customer can also ask for a password recovery or
 * go to the sign-up.
 */
class LoginFragment : BaseFragment(R.layout.fragment_login) {

    // Properties.

    // While enabled (during the log-in request) it swallows the back press.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }

    private lateinit var viewModel: LoginViewModel

    // Functions.

    override fun onResume() {
        super.onResume()

        // Registered on every resume and removed in onPause, so the callback is never added twice.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // The view model is set here, before the streams below use it. textChanges emits the
        // current text on subscribe, so the button's state is set again on every resume.
        viewModel = getViewModel(LoginViewModel::class)

        // The button is enabled while both fields hold something that can be sent: each username
        // change switches to the password's changes, checked together with that username.
        @Suppress("UNCHECKED_CAST")
        RxTextView.textChanges(emailEditText)
            .switchMap(SwitchMapFunction(this) as Function<CharSequence, Observable<Boolean>>)
            .subscribe { loginButton.isEnabled = it }
            .thenDispose()

        // Typing clears the field's error.
        RxTextView.textChanges(emailEditText)
            .skip(1)
            .subscribe(SwitchConsumer(this))
            .thenDispose()

        // As with the email: textChanges emits the current text on subscribe, so skip(1) keeps
        // each resume from clearing an error that is still shown.
        RxTextView.textChanges(passwordEditText)
            .skip(1)
            .subscribe(ActionConsumer2<CharSequence>(this))
            .thenDispose()

        // Other screens.
        RxView.clicks(recoveryButton)
            .subscribe(ViewBindingConsumer(this))
            .thenDispose()

        RxView.clicks(signUpButton)
            .subscribe(ViewUpdateConsumer(this))
            .thenDispose()

        // Log-in actions: the keyboard's done or the button. Both fields are validated (each shows
        // its own error); an invalid pair starts no request.
        val actionDone: Observable<Any> = RxTextView.editorActionEvents(passwordEditText)
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { it }

        // The keyboard's done and the button share one path, so both validate and send the same
        // way; the map above only widens the events to Any for the merge.
        @Suppress("UNCHECKED_CAST")
        actionDone
            .mergeWith(RxView.clicks(loginButton))
            .flatMap(ActionFunction(this) as Function<Any, Observable<Pair<String, String>>>)
            .triggerResult(
                onStartLoading = ::onStartLoading,
                onStopLoading = ::onStopLoading
            ) {
                // The request runs on the IO scheduler (LoginViewModel).
                viewModel.login(it.first, it.second)
            }
            .subscribeResultThenDispose(onNext = ::onNextAuthState)
    }

    override fun onPause() {
        super.onPause()

        // This pairs with the add in onResume; a callback left added would be registered twice on
        // the next resume.
        backPressedCallback.remove()
    }

    override fun onError(t: Throwable) {
        // A 401 or 403 from the log-in call means the email and password don't match: shown as
        // a snackbar and on the password field; every other error goes to the base handling.
        if (t is McException.Http &&
            (t.code == HttpURLConnection.HTTP_FORBIDDEN || t.code == HttpURLConnection.HTTP_UNAUTHORIZED)
        ) {
            val message = getString(R.string.login_wrong_credentials)

            showSnackBar(message)
            // The message is shown twice: the snackbar fades, while the field's error stays.
            passwordInputLayout.error = message
        } else {
            super.onError(t)
        }
    }

    // View.

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundImageView.loadResourceCenterCrop(R.drawable.ic_welcome)

        toolbar.setNavigationOnClickListener(BackClickListener(this))

        // Puts the views into the idle state before any stream is subscribed in onResume.
        onStopLoading()
    }

    /**
     * Whether [username] and the password now typed can be sent, again on every password change
     * (SwitchMapFunction).
     */
    fun onTextChanged(username: CharSequence): Observable<Boolean> =
        RxTextView.textChanges(passwordEditText)
            .map { password -> username.isValidEmail() && password.isNotBlank() }

    /**
     * The username typed, or null (with the field's error shown) when it isn't an email address.
     */
    fun validUsername(): String? {
        // Trimmed, so surrounding spaces neither fail the email check nor get sent.
        val username = emailEditText.text?.toString()?.trim()

        return if (username.isValidEmail()) {
            emailInputLayout.error = null
            username
        } else {
            emailInputLayout.error = getString(R.string.common_invalid_email)
            null
        }
    }

    /**
     * The password typed, or null (with the field's error shown) when it is empty.
     */
    fun validPassword(): String? {
        // Not trimmed: spaces are sent as part of the password, and only an all-blank password is
        // refused.
        val password = passwordEditText.text?.toString()

        return if (!password.isNullOrBlank()) {
            passwordInputLayout.error = null
            password
        } else {
            passwordInputLayout.error = getString(R.string.login_invalid_password)
            null
        }
    }

    // Only SALES_POINTS and MAIN navigate.
    private fun onNextAuthState(authState: AuthState) {
        when (authState) {
            AuthState.SALES_POINTS -> navigator.navigateToSalesPoints()
            AuthState.MAIN -> navigator.navigateToMainScreen()
        }
    }

    private fun onStartLoading() {
        // Enabled only while the request runs, so the screen cannot be left mid log-in.
        backPressedCallback.isEnabled = true

        hideKeyboard()
        loadingSpinner.setLoading(true)

        // The fields are locked so the pair being sent can't change during the request.
        emailInputLayout.isEnabled = false
        passwordInputLayout.isEnabled = false
        loginButton.isEnabled = false
    }

    private fun onStopLoading() {
        // The back press is handled normally again once the request ends.
        backPressedCallback.isEnabled = false

        loadingSpinner.setLoading(false)

        emailInputLayout.isEnabled = true
        passwordInputLayout.isEnabled = true

        // Re-derived from the current text: onStartLoading disabled it and the text streams only
        // emit on a change.
        loginButton.isEnabled =
            emailEditText.text.isValidEmail() && !passwordEditText.text.isNullOrBlank()
    }
}
