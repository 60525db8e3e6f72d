package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.rxjava2.AppScheduler

/**
 * Takes the phone number typed in the order screen's input dialog into the form.
 */
class PhoneInputCallback(private val fragment: CreateOrderFragment) : (String) -> Unit {
    override fun invoke(text: String) = with(fragment) {
        // The number goes in as typed, untrimmed, although the validator trims.
        viewModel.updateViewState { setPhoneNumber(text) }.observeOn(AppScheduler.main).subscribeResultThenDispose()
    }
}
