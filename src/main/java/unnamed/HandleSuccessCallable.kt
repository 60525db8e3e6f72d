package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.viewState.SuccessResult

/**
 * Handles a created order once (run on the main thread): the result is cleared from the form; a
 * completed order locks the form (no second order) and plays the check, an order to pay opens its
 * payment screen (CreateOrderResultAction).
 */
class HandleSuccessCallable(private val success: SuccessResult, private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        // Cleared first, so this success is handled once even if the state is emitted again.
        fragment.viewModel.clearResults()
        if (success is SuccessResult.Completed) {
            // The form is locked before the result action runs.
            SwitchConsumer(fragment).accept(Unit)
        }
        CreateOrderResultAction(success, fragment).invoke()
    }
}
