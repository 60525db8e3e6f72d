package com.torvifen.mc.ui.cart

// Keeps the first of the two states.
internal object FirstStateSelector : (CartViewState, CartViewState) -> CartViewState {
  /**
   * latter is ignored whatever it contains.
   */
  override fun invoke(former: CartViewState, latter: CartViewState) = former
}
