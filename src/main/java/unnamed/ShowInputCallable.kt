package unnamed

import androidx.navigation.fragment.findNavController
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.address.McAddressDialog
import com.torvifen.mc.ui.createOrder.CreateOrderFragment
import com.torvifen.mc.ui.createOrder.CreateOrderFragmentDirections

/**
 * Opens the order screen's input for [input] (run on the main thread): a dialog or screen of the
 * createOrderNavigation graph, or the address dialog. An input still open over the order screen is
 * closed first, so the day dialog hands over to the time dialog. Text inputs are shown by the screen
 * itself.
 */
class ShowInputCallable(
    private val input: CreateOrderFragment.Action.ShowInput,
    private val fragment: CreateOrderFragment
) : () -> Unit {

    override fun invoke() {
        // Nothing to open on once the fragment is detached.
        if (!fragment.isAdded) return
        val navController = fragment.findNavController()
        // Each navigate below uses an action defined on createOrderFragment, so that has to be the
        // current destination. Popping to it, not inclusive, keeps it on top and closes any input
        // opened over it.
        if (navController.currentDestination?.id != R.id.createOrderFragment) {
            navController.popBackStack(R.id.createOrderFragment, false)
        }
        when (input) {
            is CreateOrderFragment.Action.ShowInput.DeliveryType ->
                navController.navigate(CreateOrderFragmentDirections.actionCreateOrderToDeliveryType())
            is CreateOrderFragment.Action.ShowInput.Address ->
                McAddressDialog.show(
                    fragment.childFragmentManager,
                    fragment.viewModel.viewState.address,
                    true,
                    OrderAddressLambda(fragment),
                    OrderAddressCancelLambda(fragment)
                )
            is CreateOrderFragment.Action.ShowInput.Table ->
                navController.navigate(CreateOrderFragmentDirections.actionCreateOrderToTable())
            is CreateOrderFragment.Action.ShowInput.OtherDestination ->
                navController.navigate(CreateOrderFragmentDirections.actionCreateOrderToOtherDestination())
            is CreateOrderFragment.Action.ShowInput.Day ->
                navController.navigate(CreateOrderFragmentDirections.actionCreateOrderToDeliveryDay(input.selectingTime))
            is CreateOrderFragment.Action.ShowInput.Time -> {
                // Asked once: the form stops asking for the time dialog as soon as it opens.
                with(fragment) {
                    // The flag is cleared before the dialog is opened, so a state emitted
                    // meanwhile does not ask for the time dialog again.
                    viewModel.updateViewState { copy(selectingDeliveryTime = false) }.subscribeResultThenDispose()
                }
                navController.navigate(CreateOrderFragmentDirections.actionCreateOrderToDeliveryTime())
            }
            is CreateOrderFragment.Action.ShowInput.PaymentType ->
                navController.navigate(CreateOrderFragmentDirections.actionCreateOrderToPaymentType())
            // Phone, name, note and lottery code are text inputs the screen shows itself.
            else -> Unit
        }
    }
}
