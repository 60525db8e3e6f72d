/*
 * Calls updateSalesPoints on the repository's client configuration, passing the buy-from sales
 * point id and the fidelity notification ids from the captured ConfigureSalesPoints, and returns
 * that call's result.
 */
package unnamed

import com.torvifen.mc.model.mc.ConfigureSalesPoints
import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.repository.fi.FiSalesPointsRepository

class UpdateSalesPointsLambda(
    private val repository: FiSalesPointsRepository,
    private val points: ConfigureSalesPoints
) : (NotificationSubscriptions) -> Any {

    override fun invoke(subscriptions: NotificationSubscriptions): Any =
        repository.client.configuration
            .updateSalesPoints(points.buyFromSalesPointId, points.notifyFromFidelitySalesPointIds)
}
