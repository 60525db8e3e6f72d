/*
 * When invoked, shows the invalid-amount string resource as a snackbar on the create-order
 * fragment.
 */
package unnamed

import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class InvalidAmountErrorLambda(
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        val message = fragment.getString(R.string.error_order_invalid_amount)
        fragment.showSnackBar(message)
    }
}
