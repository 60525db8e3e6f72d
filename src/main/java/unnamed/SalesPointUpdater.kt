/*
 * Ignores the subscriptions argument and updates the locally stored sales points with a
 * one-element list of the configuration's sales point id, passing null first.
 */
package unnamed

import com.torvifen.mc.model.mc.NotificationSubscriptions
import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.repository.mc.McCommonRepository

class SalesPointUpdater(private val repository: McCommonRepository, private val configuration: SalesPointConfiguration) :
    (NotificationSubscriptions) -> Any {
    override fun invoke(subscriptions: NotificationSubscriptions): Any =
        repository.local.configuration.updateSalesPoints(
            null,
            listOf(configuration.idSalesPoint)
        )
}
