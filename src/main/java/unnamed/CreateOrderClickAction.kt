package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

private class CreateOrderClickAction(private val createOrderFragment: CreateOrderFragment) : (Unit) -> Any? {
    override fun invoke(unit: Unit): Any? {
        // unit is ignored; the action only calls createOrder on the fragment's view model.
        return createOrderFragment.viewModel.createOrder()
    }
}
