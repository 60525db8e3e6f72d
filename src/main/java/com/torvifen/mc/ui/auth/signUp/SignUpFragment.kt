/*
 * Runs a sign-up screen that checks the email and password as they are typed and enables the
 * button only when both are valid. It shows field errors after three seconds without typing. On a
 * button tap or the keyboard's Done action it sends the pair to the view model's signUp and
 * navigates by the returned auth state. Subscriptions and the back-press callback are set up in
 * onResume, and the callback is removed in onPause. While a request runs, onStartLoading locks the
 * inputs and swallows back presses, and onStopLoading undoes this.
 */
package com.torvifen.mc.ui.auth.signUp

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback

import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.triggerResult
import com.torvifen.mc.core.R
import com.torvifen.mc.model.mc.AuthState
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.base.BaseFragment

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_sign_up.*

class SignUpFragment : BaseFragment(R.layout.fragment_sign_up) {

    // Properties.

    // While enabled (during the sign up request) it swallows the back press.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }

    // Assigned in onResume, so reading it before the first resume throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: SignUpViewModel

    // Functions.

    override fun onResume() {
        super.onResume()

        // Added on every resume and removed in onPause, so at most one registration is active at a
        // time.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        viewModel = getViewModel(SignUpViewModel::class)

        // Input validation.
        val isSignUpEnabled = Observable.combineLatest(
            RxTextView.textChanges(emailEditText).map { it.toString().isValidEmail() },
            RxTextView.textChanges(passwordEditText).map { it.isValidPassword() },
            BiFunction<Boolean, Boolean, Boolean> { isValidEmail, isValidPassword ->
                isValidEmail && isValidPassword
            }
        )

        // combineLatest emits only once both fields have emitted; textChanges emits the current
        // text on subscription, so the button state is set immediately.
        isSignUpEnabled
            .subscribe { signUpButton.isEnabled = it }
            .thenDispose()

        // EditTexts filter and debounced actions.
        RxTextView.textChanges(emailEditText)
            .doOnNext { emailInputLayout.error = null }
            .observeOn(AppScheduler.single)
            .skip(1)
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(AppScheduler.main)
            .subscribe { validatedEmail() }
            .thenDispose()

        // Each keystroke clears the error at once. skip(1) drops the initial emission so an
        // untouched field shows no error. After three seconds without changes, validatedPassword
        // sets the error if the text is still invalid; the email chain above works the same way.
        RxTextView.textChanges(passwordEditText)
            .doOnNext { passwordInputLayout.error = null }
            .observeOn(AppScheduler.single)
            .skip(1)
            .debounce(3, TimeUnit.SECONDS)
            .observeOn(AppScheduler.main)
            .subscribe { validatedPassword() }
            .thenDispose()

        // Terms and conditions Link.

        termsAndConditionsLink.text = Html.fromHtml(
            "<a href=\"${viewModel.getTermsAndConditions()}\">" +
                    getString(R.string.other_terms_and_conditions) +
                    "</a>"
        )

        termsAndConditionsLink.movementMethod = LinkMovementMethod.getInstance()

        // Privacy Policy Link.
        privacyPolicyLink.text = Html.fromHtml(
            "<a href=\"${viewModel.getPrivacyPolicy()}\">" +
                    getString(R.string.other_privacy_policy) +
                    "</a>"
        )

        privacyPolicyLink.movementMethod = LinkMovementMethod.getInstance()

        // SignUp actions.
        val actionDone: Observable<Any> = RxTextView.editorActionEvents(passwordEditText)
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { it }

        // Clicks and Done actions share one path, so both triggers run the same validation and
        // request.
        actionDone
            .mergeWith(RxView.clicks(signUpButton))
            .flatMap {
                // Both are evaluated before the null check, so a tap on two invalid fields marks
                // both errors at once instead of stopping at the first.
                val email = validatedEmail()
                val password = validatedPassword()

                if (email != null && password != null) {
                    Observable.just(email to password)
                } else {
                    // Emitting nothing leaves the stream open and skips the request; a later tap
                    // can still sign up.
                    Observable.empty<Pair<String, String>>()
                }
            }
            .triggerResult(
                onStartLoading = ::onStartLoading,
                onStopLoading = ::onStopLoading
            ) {

                // The loading hooks passed to triggerResult lock the form around this call.
                viewModel.signUp(
                    it.first,
                    it.second
                )

            }.subscribeResultThenDispose(
                onNext = ::onNextAuthState
            )
    }

    override fun onPause() {
        super.onPause()

        // Without this, a paused fragment would keep its callback registered, and the next resume
        // would add it again.
        backPressedCallback.remove()
    }

    override fun onError(t: Throwable) {
        // Only HTTP 403 is read as an already registered account; every other error goes to the
        // base handling.
        if (t is McException.Http && t.code == HttpURLConnection.HTTP_FORBIDDEN) {
            val message = getString(R.string.sign_up_already_signed)

            showSnackBar(message)
            // The message appears both as a snackbar and under the email field.
            emailInputLayout.error = message
        } else {
            super.onError(t)
        }
    }

    // View.

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        backgroundImageView.loadResourceCenterCrop(R.drawable.ic_welcome)

        toolbar.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        // Sets the idle state at creation: back presses pass through, inputs are enabled, and the
        // button follows the current text.
        onStopLoading()
    }

    private fun onNextAuthState(authState: AuthState) {
        // Any other auth state leaves the user on this screen.
        when (authState) {
            AuthState.SALES_POINTS -> navigator.navigateToSalesPoints()
            AuthState.MAIN -> navigator.navigateToMainScreen()
            else -> Unit
        }
    }

    private fun onStartLoading() {
        backPressedCallback.isEnabled = true

        loadingSpinner.setLoading(true)

        emailInputLayout.isEnabled = false
        passwordInputLayout.isEnabled = false
        // Disabled explicitly so a second tap cannot start a parallel request.
        signUpButton.isEnabled = false
    }

    private fun onStopLoading() {
        backPressedCallback.isEnabled = false

        loadingSpinner.setLoading(false)

        emailInputLayout.isEnabled = true
        passwordInputLayout.isEnabled = true

        // Re-derived rather than simply enabled, so the button stays disabled if the text is
        // invalid when loading ends.
        signUpButton.isEnabled =
            emailEditText.text?.toString().isValidEmail()
                    && passwordEditText.text?.toString().isValidPassword()
    }

    private fun validatedEmail(): String? {
        val email = emailEditText.text?.toString()

        return if (email.isValidEmail()) {
            emailInputLayout.error = null
            email
        } else {
            emailInputLayout.error = getString(R.string.common_invalid_email)
            null
        }
    }

    // Also called from the debounced password chain and from each sign-up attempt, so it both
    // returns the value and updates the field error.
    fun validatedPassword(): String? {
        val password = passwordEditText.text?.toString()

        return if (password.isValidPassword()) {
            passwordInputLayout.error = null
            password
        } else {
            passwordInputLayout.error = getString(R.string.sign_up_invalid_password)
            null
        }
    }

    // Other.

    /**
     * Re-derives the sign-up button from the current text (SwitchConsumer).
     */
    fun onInputChanged() {
        // Passwords pass when they are not blank and longer than 5 characters: "abcde" fails,
        // "abcdef" passes, and six characters with leading spaces also pass.
        signUpButton.isEnabled =
            emailEditText.text?.toString().isValidEmail()
                    && passwordEditText.text?.toString().isValidPassword()
    }

    /** Whether [password] is long enough (ActionFunction). */
    fun isValidPassword(password: CharSequence?): Boolean = password.isValidPassword()

    // Its JVM name differs from isValidPassword(CharSequence?) above, which has the same signature.
    @JvmName("isValidPasswordText")
    private fun CharSequence?.isValidPassword(): Boolean =
        !isNullOrBlank() && length > 5

}
