package com.torvifen.mc.ui.createOrder.viewState

/**
 * Why the order screen has to tell the customer something went wrong (ShowErrorDialogAction).
 */
enum class ErrorResult {
    /** The cart has nothing to order. */
    EMPTY_ORDER,
    /** The cart no longer matches the catalogue (changed or missing products, stock, other merchant). */
    TO_CART,
    /** The order was refused: the fields flagged in the form need checking. */
    CHECK_ORDER,
    /** The chosen delivery time is full. */
    MAX_CAPACITY_REACHED,
    /** A TsPay order was created without its payment link. */
    TS_PAY_NULL_TRANSACTION,
    /** A Stripe order was created without its client secret or publishable key. */
    STRIPE_NULL_CLIENT
}
