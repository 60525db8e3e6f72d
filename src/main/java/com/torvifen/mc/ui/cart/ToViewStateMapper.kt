/*
 * Adapts Cart.toViewState to a two-argument function that takes the login flag first.
 */
package com.torvifen.mc.ui.cart

import com.torvifen.mc.model.mc.Cart

internal object ToViewStateMapper : (Boolean, Cart) -> CartViewState {
  override fun invoke(isLogged: Boolean, cart: Cart) = cart.toViewState(isLogged)
}
