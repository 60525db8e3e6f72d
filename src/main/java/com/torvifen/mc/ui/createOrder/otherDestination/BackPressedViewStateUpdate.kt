/*
 * Maps the view state to oldViewState.copy(false); the other-destination screen applies it before
 * letting a back press leave.
 */
package com.torvifen.mc.ui.createOrder.otherDestination

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

internal object BackPressedViewStateUpdate : (CreateOrderViewState) -> CreateOrderViewState {

    override fun invoke(oldViewState: CreateOrderViewState): CreateOrderViewState {
        return oldViewState.copy(false)
    }
}
