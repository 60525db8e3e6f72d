/*
 * Forwards a sales point configuration result, success or error, to the change-sales-point dialog
 * together with the point's id. The point must be a City, or the cast throws ClassCastException.
 */
package unnamed

import arrow.core.Either
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.ui.products.categories.ChangeSalesPointDialog

class ChangeSalesPointConfigurationHandler(
    private val dialog: ChangeSalesPointDialog,
    private val point: FiAccount.SalesPoint
) : (Either<Throwable, SalesPointConfiguration>) -> Unit {

    override fun invoke(configuration: Either<Throwable, SalesPointConfiguration>) {
        dialog.onConfigurationResult((point as FiAccount.SalesPoint.City).salesPointId, configuration)
    }
}
