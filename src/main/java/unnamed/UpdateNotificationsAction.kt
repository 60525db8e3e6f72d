/*
 * Builds the subscribe and unsubscribe lists of fidelity ids for one user and sends them to the
 * network. Example: selected A not notifying, other B notifying gives unsubscribe [A] and
 * subscribe [B].
 */
package unnamed

import com.torvifen.mc.model.mc.SalesPointConfiguration
import com.torvifen.mc.repository.mc.McCommonRepository

class UpdateNotificationsAction(
    private val salesPoints: List<SalesPointConfiguration>,
    private val repository: McCommonRepository,
    private val salesPoint: SalesPointConfiguration
    ) : (Long) -> Any? {
    override fun invoke(userId: Long): Any? {
        val unsubscribe = salesPoints.filter { it.idSalesPoint == salesPoint.idSalesPoint && !it.isNotifyingMe }.map { it.idFidelitySalesPoint }
        val subscribe = salesPoints.filter { it.idSalesPoint != salesPoint.idSalesPoint && it.isNotifyingMe }.map { it.idFidelitySalesPoint }
        // Returns the repository call's result unchanged.
        return repository.network.auth.updateNotificationSubscriptions(userId, unsubscribe, subscribe)
    }
}
