package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.common.rxjava2.AppScheduler

/**
 * Takes the lottery code typed in the order screen's input dialog into the form; an empty code
 * clears it.
 */
class LotteryCodeInputCallback(private val fragment: CreateOrderFragment) : (String) -> Unit {
    override fun invoke(text: String) = with(fragment) {
        // The code is stored in uppercase, while the validator accepts either case. The outcome is
        // observed on the main thread.
        viewModel.updateViewState { setLotteryCode(text.uppercase()) }.observeOn(AppScheduler.main).subscribeResultThenDispose()
    }
}
