package unnamed

import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

/**
 * The order screen's confirm button: starts the order flow (StartCreatingOrder) with any earlier
 * result cleared, and from now on the form flags the required fields still missing.
 */
class CreateOrderViewStateUpdater private constructor() : (CreateOrderViewState) -> CreateOrderViewState {

    /**
     * Earlier error and success results are cleared, so a result left from a previous attempt
     * isn't shown again.
     */
    override fun invoke(state: CreateOrderViewState): CreateOrderViewState =
        StartCreatingOrder(state).copy(requiredFieldsChecked = true, errorResult = null, successResult = null)

    /**
     * One stateless instance, shared by every caller.
     */
    companion object {
        @JvmField
        val INSTANCE = CreateOrderViewStateUpdater()
    }
}
