/*
 * Combines two view states by always keeping the first and discarding the second, so source is
 * returned unchanged.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsViewState

object SalesPointsStateReducer : (SalesPointsViewState, SalesPointsViewState) -> SalesPointsViewState {

    override fun invoke(source: SalesPointsViewState, other: SalesPointsViewState): SalesPointsViewState {
        return source
    }

}
