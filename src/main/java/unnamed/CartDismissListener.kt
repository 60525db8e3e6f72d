package unnamed

import android.content.DialogInterface
import com.torvifen.mc.navigator.Screen
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * Closing the order screen's cart dialog (empty or changed cart), by any means, takes the customer
 * back to the cart.
 */
internal class CartDismissListener(private val fragment: CreateOrderFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // This runs on every dismissal, including back, outside taps and buttons, so each way out
        // lands on the cart.
        fragment.navigator.goTo(Screen.McScreen.CartScreen.Cart)
    }
}
