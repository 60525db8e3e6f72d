package com.torvifen.mc.ui.createOrder.otherDestination

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

/**
 * The destination typed or scanned on the other destination screen goes into the form; a blank one
 * clears it. The order goes on if it was on its way.
 */
internal class UpdateOtherDestination(private val otherDestination: String) : (CreateOrderViewState) -> CreateOrderViewState {
    /**
     * The text goes to setOtherDestination as given, untrimmed.
     */
    override fun invoke(oldViewState: CreateOrderViewState): CreateOrderViewState =
        oldViewState.setOtherDestination(otherDestination)
}
