package unnamed

import com.torvifen.mc.ui.cart.CartFragment

/**
 * "Try it" mode is over (the cart's log-in dialog): on to the log-in, to order.
 */
class ClearTryItResultHandler(private val fragment: CartFragment) : (Unit) -> Unit {
    /**
     * The argument carries nothing; every call navigates to log-in.
     */
    override fun invoke(ignored: Unit) {
        fragment.navigator.navigateToLogin()
    }
}
