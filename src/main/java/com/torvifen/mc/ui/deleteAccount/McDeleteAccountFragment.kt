package com.torvifen.mc.ui.deleteAccount

import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback

import com.jakewharton.rxbinding2.widget.RxTextView
import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.throttleClicks
import com.torvifen.mc.core.R
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.ui.base.BaseFragment

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.subjects.PublishSubject

import kotlinx.android.synthetic.main.fragment_delete_account.*

import unnamed.ActionConsumer
import unnamed.BackClickListener2
import unnamed.SwitchConsumer
import unnamed.SwitchMapFunction
import unnamed.ViewBindingConsumer

/**
 * Deletes the logged-in customer's account. The button is enabled only once the customer has
 * typed the username shown (ActionConsumer); a dialog asks to confirm (SwitchConsumer), and its OK
 * starts the deletion (OrderAddressOkListener, [onDeleteConfirmed]). Once deleted, the session is
 * gone and the log-in is shown.
 */
class McDeleteAccountFragment : BaseFragment(R.layout.fragment_delete_account) {

    // Properties.

    lateinit var viewModel: DeleteAccountViewModel

    // Each confirmation of the dialog.
    private val confirmSubject = PublishSubject.create<Unit>()

    // While enabled (during the request) it swallows the back press.
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        // The callback swallows the back press and does nothing else.
        override fun handleOnBackPressed() = Unit
    }

    // Functions.

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getViewModel(DeleteAccountViewModel::class)

        toolbar.setNavigationOnClickListener(BackClickListener2(this))

        // A null username shows as empty text.
        usernameTextView.setText(viewModel.username)

        // This sets the first state of the back callback and of the button before any text is
        // typed.
        setLoading(false)
    }

    override fun onResume() {
        super.onResume()

        // The callback is added on resume and removed on pause, so it only acts while the screen
        // is shown.
        activity?.onBackPressedDispatcher?.addCallback(backPressedCallback)

        // The button follows whether the text typed is the username.
        RxTextView.textChanges(confirmUsernameEditText)
            .subscribe(ActionConsumer(this))
            .thenDispose()

        // Asks to confirm.
        deleteButton.throttleClicks()
            .subscribe(SwitchConsumer(this))
            .thenDispose()

        // A confirmation shows the spinner and deletes the account; a newer confirmation replaces
        // a request still running.
        @Suppress("UNCHECKED_CAST")
        confirmSubject
            .doOnNext(ViewBindingConsumer(this))
            .switchMap(SwitchMapFunction(this) as Function<Unit, Observable<McResult<Unit>>>)
            .observeOn(AppScheduler.main)
            .subscribeResultThenDispose(onNext = { onAccountDeleted() })
    }

    override fun onPause() {
        super.onPause()

        backPressedCallback.remove()
    }

    override fun onError(t: Throwable) {
        // The spinner is cleared first, so the button and back work again and the customer can
        // retry.
        setLoading(false)
        super.onError(t)
    }

    /** The customer confirmed the deletion in the dialog. */
    fun onDeleteConfirmed() {
        confirmSubject.onNext(Unit)
    }

    /**
     * Shows or hides the spinner; while it shows, the screen can't be left nor the button pressed
     * again.
     */
    fun setLoading(loading: Boolean) {
        backPressedCallback.isEnabled = loading

        loadingSpinner.setLoading(loading)

        confirmUsernameInputLayout.isEnabled = !loading
        // An empty username never enables the button. The typed text must match exactly: it is
        // case-sensitive and not trimmed.
        deleteButton.isEnabled = !loading &&
            !viewModel.username.isNullOrEmpty() &&
            confirmUsernameEditText.text?.toString() == viewModel.username
    }

    // The account and the session are gone: the customer starts again from the log-in.
    private fun onAccountDeleted() {
        setLoading(false)
        showToast(getString(R.string.delete_account_deleted))
        // The account and session are gone, so the customer starts again from the log-in.
        navigator.navigateToLogin()
    }
}
