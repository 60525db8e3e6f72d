package unnamed

import arrow.core.Either
import com.torvifen.fidelity.ui.home.HomeContactDialog
import com.torvifen.mc.model.fi.FiAccount
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.ui.products.categories.CategoriesViewModel

/**
 * The outcome of configuring the city the customer tapped in the home contacts dialog
 * (ActionConsumer kind 6). Right: the sales point is configured and the dialog, closed at the tap,
 * has nothing more to do. Left: the refusal goes to the dialog's onConfigurationResult as a
 * SalesPointValidationException, which tells it or asks to empty a cart filled elsewhere; skipped
 * once the dialog is no longer attached, since there is nothing left to show it on.
 */
class SalesPointConfiguredCallback(
    private val dialog: HomeContactDialog,
    private val point: FiAccount.SalesPoint.City
) : (Either<FiSalesPointValidation, Unit>) -> Unit {

    override fun invoke(result: Either<FiSalesPointValidation, Unit>) {
        // Right needs no call: a configured sales point leaves nothing to show.
        when (result) {
            is Either.Right -> Unit
            is Either.Left -> if (dialog.isAdded) {
                dialog.onConfigurationResult(
                    point.salesPointId,
                    Either.Left(CategoriesViewModel.SalesPointValidationException(result.value))
                )
            }
        }
    }
}
