package unnamed

import com.torvifen.mc.ui.address.ConfirmAction
import com.torvifen.mc.ui.address.ConfirmResult

/**
 * Once the address is kept as the customer's, the dialog is done with it.
 */
class SaveAsDefaultResultMapper(private val action: ConfirmAction.SaveAsDefault) : (Unit) -> ConfirmResult {
    /**
     * The Unit from saving is dropped; Done carries the action's address instead.
     */
    override fun invoke(unit: Unit): ConfirmResult = ConfirmResult.Done(action.address)
}
