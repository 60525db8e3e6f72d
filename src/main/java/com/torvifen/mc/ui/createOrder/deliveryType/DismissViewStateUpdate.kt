/*
 * Maps the view state to oldViewState.copy(false); the delivery-type dialog applies it when
 * dismissed by a back press.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

internal object DismissViewStateUpdate : (CreateOrderViewState) -> CreateOrderViewState {

    override fun invoke(oldViewState: CreateOrderViewState) = oldViewState.copy(false)
}
