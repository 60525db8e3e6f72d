package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsAdapter
import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewState

// Updates the view state to buy from the sales point of a selection event.
class SelectSalesPointLambda(private val event: SalesPointsAdapter.Event) :
    (SalesPointsViewState) -> SalesPointsViewState {
    /**
     * Only Selected events are accepted; any other event type throws ClassCastException.
     */
    override fun invoke(state: SalesPointsViewState): SalesPointsViewState =
        state.buyFrom((event as SalesPointsAdapter.Event.Selected).salesPointId)
}
