/*
 * Turns an ErrorResult into the fragment's matching dialog or snackbar when invoked. EMPTY_ORDER
 * and TO_CART share the cart dialog with different texts, both payment errors share the order-list
 * payment dialog, and every other value does nothing.
 */
package com.torvifen.mc.ui.createOrder

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.viewState.ErrorResult

/**
 * Nothing is shown at construction; the error is only handled when invoke is called, which lets it
 * be passed around as a plain function.
 */
class ShowErrorDialogAction(private val error: ErrorResult, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        when (error) {
            ErrorResult.EMPTY_ORDER -> {
                fragment.showToCartDialog(
                    fragment.getString(R.string.order_empty_error_title),
                    fragment.getString(R.string.order_empty_error_message)
                )
            }

            ErrorResult.TO_CART -> {
                fragment.showToCartDialog(
                    fragment.getString(R.string.order_cart_error_title),
                    fragment.getString(R.string.order_cart_error_message)
                )
            }

            ErrorResult.CHECK_ORDER -> {
                // A snackbar keeps the user on the form, with no dismiss handling.
                fragment.showSnackBar(fragment.getString(R.string.order_header_error_message))
            }

            ErrorResult.MAX_CAPACITY_REACHED -> {
                fragment.showMaxCapacityReachedDialog()
            }

            ErrorResult.TS_PAY_NULL_TRANSACTION -> {
                fragment.showToOrderOnPaymentErrorDialog()
            }

            ErrorResult.STRIPE_NULL_CLIENT -> {
                fragment.showToOrderOnPaymentErrorDialog()
            }

            else -> {}
        }

    }
}
