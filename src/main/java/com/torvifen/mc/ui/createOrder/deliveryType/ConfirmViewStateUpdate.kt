/*
 * Maps a create-order view state to oldViewState.copy(false); the delivery-type dialog applies it
 * on its positive button.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

internal object ConfirmViewStateUpdate : (CreateOrderViewState) -> CreateOrderViewState {

    override fun invoke(oldViewState: CreateOrderViewState): CreateOrderViewState {
        return oldViewState.copy(false)
    }
}
