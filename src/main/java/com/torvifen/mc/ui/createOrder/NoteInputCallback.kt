package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.rxjava2.AppScheduler

/**
 * Takes the note typed in the order screen's input dialog into the form; an empty note clears it.
 */
class NoteInputCallback(private val fragment: CreateOrderFragment) : (String) -> Unit {
    override fun invoke(text: String) = with(fragment) {
        // The note goes in as typed. Trimming is used only in the validator's length check.
        viewModel.updateViewState { setNote(text) }.observeOn(AppScheduler.main).subscribeResultThenDispose()
    }
}
