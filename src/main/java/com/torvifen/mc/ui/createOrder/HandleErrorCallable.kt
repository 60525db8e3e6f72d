package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.ui.createOrder.viewState.ErrorResult

/**
 * Handles an error result of the order screen once (run on the main thread): the result is cleared
 * from the form, then its dialog or message is shown (ShowErrorDialogAction).
 */
class HandleErrorCallable(private val error: ErrorResult, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        // Cleared before the dialog shows, so a form emitted meanwhile doesn't carry the same
        // error and show it twice.
        fragment.viewModel.clearResults()
        ShowErrorDialogAction(error, fragment).invoke()
    }
}
