package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.rxjava2.AppScheduler

/**
 * Takes the name typed in the order screen's input dialog into the form.
 */
class NameInputCallback(private val fragment: CreateOrderFragment) : (String) -> Unit {
    override fun invoke(text: String) = with(fragment) {
        // The name goes in as typed, untrimmed, although the validator trims before checking it.
        viewModel.updateViewState { setName(text) }.observeOn(AppScheduler.main).subscribeResultThenDispose()
    }
}
