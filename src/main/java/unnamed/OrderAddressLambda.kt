package unnamed

import com.torvifen.mc.model.mc.Address
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * The address chosen in the order screen's address dialog goes into the form (the order goes on
 * when it was on its way); the result is what the dialog waits for before closing.
 */
class OrderAddressLambda(private val fragment: CreateOrderFragment) : (Address) -> Any {
    /**
     * Only setAddress changes the state; the update itself is handed back to the dialog.
     */
    override fun invoke(address: Address): Any = fragment.viewModel.updateViewState { setAddress(address) }
}
