/*
 * Selects one delivery type in the create-order view state. Only the captured item's type key goes
 * to selectDeliveryType, so its label and selected flag play no part.
 */
package com.torvifen.mc.ui.createOrder.deliveryType

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState
import com.torvifen.mc.ui.createOrder.viewState.DeliveryType

internal class SelectDeliveryTypeUpdate(private val deliveryType: DeliveryType) :
    (CreateOrderViewState) -> CreateOrderViewState {

    override fun invoke(oldViewState: CreateOrderViewState): CreateOrderViewState {
        return oldViewState.selectDeliveryType(deliveryType.type)
    }
}
