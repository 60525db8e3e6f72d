/*
 * Each invocation wraps dismissal of the held address dialog in a result-producing call run on the
 * main scheduler.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.AppScheduler
import com.torvifen.mc.common.rxjava2.fromCallableResult
import com.torvifen.mc.ui.address.McAddressDialog

class AddressDialogFunction(private val dialog: McAddressDialog) : (Unit) -> Any {
    override fun invoke(unit: Unit): Any =
        fromCallableResult(AppScheduler.main, DismissAddressDialogAction(dialog))
}
