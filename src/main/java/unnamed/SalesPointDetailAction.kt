/*
 * When invoked, opens the detail screen for the event's sales point id. The event must be a
 * Details event, or the cast throws.
 */
package unnamed

import com.torvifen.fidelity.ui.salesPoints.SalesPointsAdapter
import com.torvifen.fidelity.ui.salesPoints.SalesPointsFragment
import com.torvifen.mc.navigator.Screen

class SalesPointDetailAction(private val fragment:SalesPointsFragment, private val event:SalesPointsAdapter.Event):()->Unit{
    override operator fun invoke() { fragment.navigator.goTo(Screen.FiScreen.SalesPointsScreen.SalesPointDetail((event as SalesPointsAdapter.Event.Details).salesPointId)) }
}
