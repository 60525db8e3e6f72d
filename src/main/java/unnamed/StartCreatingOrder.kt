package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

/**
 * Sets the first property of the state to true and keeps all others.
 */
object StartCreatingOrder : (CreateOrderViewState) -> CreateOrderViewState {

    /**
     * copy's first parameter is positional; reordering CreateOrderViewState's properties changes
     * what this sets.
     */
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState {
        // Only the first property is set; every other one keeps its current value.
        return state.copy(true)
    }

}
