package unnamed

import com.google.android.material.textfield.TextInputEditText
import com.torvifen.mc.common.nullIfBlank
import com.torvifen.mc.core.R
import com.torvifen.mc.ui.createOrder.otherDestination.OtherDestinationFragment
import com.torvifen.mc.ui.createOrder.viewState.CreateOrderViewState

/**
 * View-state reducer that copies the fragment's other-destination field into the create-order
 * state.
 */
class OtherDestinationUpdater(private val fragment: OtherDestinationFragment) :
    Function1<CreateOrderViewState, CreateOrderViewState> {

    override fun invoke(state: CreateOrderViewState): CreateOrderViewState {
        val otherDestinationText = with(fragment) {
            // The fragment's view must exist when this runs because of view!!. A null field text
            // gives null, and any other text goes through nullIfBlank before it is stored.
            view!!.findViewById<TextInputEditText>(R.id.otherDestination).text?.toString()
                ?.nullIfBlank()
        }
        return state.setOtherDestination(otherDestinationText)
    }
}
