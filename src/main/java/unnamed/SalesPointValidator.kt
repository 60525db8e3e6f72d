/*
 * Checks the sales point setup and emits one validation result: no configurations at all, no
 * selected sales point in mobile commerce, a cart to clear, or null when none applies. The checks
 * run in that order, and the first match wins.
 */
package unnamed

import com.torvifen.mc.common.rxjava2.justResult
import com.torvifen.mc.model.fi.FiSalesPointValidation
import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.repository.fi.FiSalesPointsRepository
import io.reactivex.Observable
import java.math.BigDecimal

class SalesPointValidator(
    private val repository: FiSalesPointsRepository,
    private val points : ConfigureSalesPoints
) : (Pair<List<SalesPointConfiguration>, BigDecimal>) -> Observable<*> {

    override fun invoke(pair: Pair<List<SalesPointConfiguration>, BigDecimal>): Observable<*> {
        val (configurations, total) = pair
        val configuration = configurations.firstOrNull { it.idSalesPoint == points.buyFromSalesPointId }

        // For example, with a total of 10, a selected id of 5, and id 7 on the entry marked
        // iAmBuyingFromIt, the third case yields CLEAR_CART. A zero total skips that case.
        return when {
            !configurations.any() -> justResult(
                FiSalesPointValidation.NO_SALES_POINT_AVAILABLE
            )
            configuration == null && repository.appConfiguration.isMobileCommerce() -> justResult(
                FiSalesPointValidation.NO_MOBILE_COMMERCE_SALES_POINT_SELECTED
            )
            // a non-empty cart bought from another sales point has to be cleared
            total > BigDecimal.ZERO
                    && configuration?.idSalesPoint != configurations.firstOrNull { it.iAmBuyingFromIt }?.idSalesPoint ->
                justResult(FiSalesPointValidation.CLEAR_CART)
            else -> justResult(null)
        }

    }
}
