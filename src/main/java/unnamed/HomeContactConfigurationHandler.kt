/*
 * Passes a sales point configuration result to the home contact dialog together with the point's
 * id. A point that is not a City makes the cast throw ClassCastException.
 */
package unnamed

import arrow.core.Either
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.mc.SalesPointConfiguration

class HomeContactConfigurationHandler(
    private val dialog: HomeContactDialog,
    private val point: FiAccount.SalesPoint
    ) : (Either<Throwable, SalesPointConfiguration>) -> Unit {

    override fun invoke(configuration: Either<Throwable, SalesPointConfiguration>) {
        dialog.onConfigurationResult((point as FiAccount.SalesPoint.City).salesPointId, configuration)
    }
}
