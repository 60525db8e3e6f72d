package com.torvifen.mc.ui.auth.recovery

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.OnBackPressedCallback

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvifen.mc.common.android.loadResourceCenterCrop
import com.torvifen.mc.common.isValidEmail
import com.torvifen.mc.common.rxjava2.triggerResult
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McException
import com.torvifen.mc.ui.base.BaseFragment

import io.reactivex.Observable
import io.reactivex.functions.Function

import java.net.HttpURLConnection

import kotlinx.android.synthetic.main.fragment_recovery.*

import unnamed.ActionConsumer2
import unnamed.ActionFunction
import unnamed.RecoveryDismissListener

/**
 * Password recovery: the backend mails the instructions to the email typed here. A dialog says
 * so, and closing it goes back.
 */
class RecoveryFragment : BaseFragment(R.layout.fragment_recovery) {

    // Properties.

    // While enabled (during the request) it swallows the back press.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // Consumes the press and does nothing, so back can't leave the screen while a request
        // runs.
        override fun handleOnBackPressed() = Unit
    }

    private lateinit var viewModel: RecoveryViewModel

    // Functions.

    override fun onResume() {
        super.onResume()

        // Added on every resume and removed in onPause, so the dispatcher never holds it twice.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // Fetched before the subscriptions below, whose request lambda uses it.
        viewModel = getViewModel(RecoveryViewModel::class)

        // Typing clears the field's error.
        RxTextView.textChanges(emailEditText)
            .skip(1)
            .subscribe(ActionConsumer2<CharSequence>(this))
            .thenDispose()

        // Recovery actions: the keyboard's done or the button; an invalid email shows its error
        // and starts no request.
        val actionDone: Observable<Any> = RxTextView.editorActionEvents(emailEditText)
            .filter { it.actionId() == EditorInfo.IME_ACTION_DONE }
            .map { it }

        // Editor events and clicks merge only as Any; the cast lets flatMap hand the email on as a
        // String.
        @Suppress("UNCHECKED_CAST")
        actionDone
            .mergeWith(RxView.clicks(recoveryButton))
            .flatMap(ActionFunction(this) as Function<Any, Observable<String>>)
            .triggerResult(
                onStartLoading = ::onStartLoading,
                onStopLoading = ::onStopLoading
            ) { email ->
                viewModel.recoverPassword(email).map { result -> result.map { email } }
            }
            .subscribeResultThenDispose(onNext = ::onRecoverySent)
    }

    override fun onPause() {
        super.onPause()

        // Pairs with addCallback in onResume; a paused screen must not swallow back presses.
        backPressedCallback.remove()
    }

    override fun onError(t: Throwable) {
        // The backend answers 400 to an email nobody signed up with: shown on the field.
        if (t is McException.Http && t.code == HttpURLConnection.HTTP_BAD_REQUEST) {
            val message = getString(R.string.recovery_unknown_email)

            // The snack bar goes away, but the field's error stays until typing clears it.
            showSnackBar(message)
            emailInputLayout.error = message
        } else {
            // Every other failure gets the common handling.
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

        // Starts with the form enabled and back passed through, matching the callback's initial
        // disabled state.
        onStopLoading()
    }

    /**
     * The email typed, or null (with the field's error shown) when it isn't an email address.
     */
    fun validEmail(): String? {
        // Trimmed, so the value checked and returned has no surrounding spaces.
        val email = emailEditText.text?.toString()?.trim()

        return if (email.isValidEmail()) {
            // Clears an error left by an earlier attempt.
            emailInputLayout.error = null
            email
        } else {
            emailInputLayout.error = getString(R.string.common_invalid_email)
            null
        }
    }

    // The mail is on its way: says so; the dialog closing, however it closes, goes back.
    private fun onRecoverySent(email: String) {
        // OK needs no listener of its own: pressing it dismisses the dialog, which triggers the
        // dismiss listener.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.recovery_sent_title)
            .setMessage(getString(R.string.recovery_sent_message, email))
            .setPositiveButton(R.string.common_ok, null)
            .setOnDismissListener(RecoveryDismissListener(this))
            .show()
    }

    private fun onStartLoading() {
        // Enabled first, so back is swallowed from the moment loading starts.
        backPressedCallback.isEnabled = true

        hideKeyboard()
        loadingSpinner.setLoading(true)

        // Nothing can be edited or pressed again until the answer comes.
        emailInputLayout.isEnabled = false
        recoveryButton.isEnabled = false
    }

    private fun onStopLoading() {
        backPressedCallback.isEnabled = false

        loadingSpinner.setLoading(false)

        emailInputLayout.isEnabled = true
        recoveryButton.isEnabled = true
    }
}
