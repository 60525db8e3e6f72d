package unnamed

import com.torvifen.mc.ui.createOrder.CreateOrderFragment

/**
 * The order's amount can't be ordered (nothing to pay, or under the sales point's minimum): the
 * order flow stops and the screen says why (InvalidAmountErrorLambda).
 */
class InvalidAmountDialog(private val fragment: CreateOrderFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            // The flow is stopped first, so the form isn't left in its creating state while the
            // dialog shows.
            viewModel.updateViewState { copy(creatingOrder = false) }.subscribeResultThenDispose()
        }
        InvalidAmountErrorLambda(fragment).invoke()
    }
}
